/*
 * Builds the installed-games fragment through its ARouter path. Each getInstance call returns a
 * new factory.
 */
package app.mygame.installed;

import com.alibaba.android.arouter.launcher.ARouter;

public class InstalledPageFactory {

	private InstalledPageFactory() {

	}

	public static InstalledPageFactory getInstance() {
		return new InstalledPageFactory();
	}

	public InstalledFragment createInstalledFragment() {
		return (InstalledFragment) ARouter.getInstance().build("/page/mygame/installed").navigation();
	}

}
