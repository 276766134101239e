/*
 * Supplies the ViewModel class name returned by ViewModelClassNameResolver.
 */
package mycollection;

public final class MCActionViewModelNames {
  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.user.collection.action.MCActionViewModel";
  }
}
