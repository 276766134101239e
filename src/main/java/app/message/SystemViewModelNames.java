/*
 * Returns the fully qualified class name of the system-message view model.
 */
package app.message;

public final class SystemViewModelNames {
  public static String getViewModelClassName(){
    return "com.sellavo.play.ui.message.system.SystemViewModel";
  }
}
