/*
 * Returns the fully qualified installed-games ViewModel class name.
 */
package app.mygame.installed;

public final class InstalledViewModelNames {
  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.mygame.installed.InstalledViewModel";
  }
}
