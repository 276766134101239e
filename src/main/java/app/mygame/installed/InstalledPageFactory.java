package app.mygame.installed;

import a2.a_2;

public class InstalledPageFactory {

	private InstalledPageFactory() {

	}

	/**
	 * Returns a new, stateless factory on every call.
	 */
	public static InstalledPageFactory getInstance() {
		return new InstalledPageFactory();
	}

	public InstalledFragment createInstalledFragment() {
		// Resolves the fragment by the path in InstalledFragment's @Route.
		return (InstalledFragment) a_2.d().b("/page/mygame/installed").navigation();
	}

}
