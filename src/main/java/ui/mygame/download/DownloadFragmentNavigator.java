/*
 * Obtains a DownloadFragment by navigating the ARouter route for the download page and casting the
 * result; instances come only from create.
 */
package ui.mygame.download;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellavo.play.ui.mygame.download.DownloadFragment;

public class DownloadFragmentNavigator {

    private DownloadFragmentNavigator() {
    }

    public static DownloadFragmentNavigator create() {
        return new DownloadFragmentNavigator();
    }

    public DownloadFragment navigate() {
        return (DownloadFragment) ARouter.getInstance().build("/page/mygame/download").navigation();
    }
}
