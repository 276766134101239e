/*
 * Holds the fixed class-name string used as the Mine view-model key.
 */
package app.mine;

public final class MineViewModelName {
  public static String getViewModelName() {
      return "com.sellavo.play.ui.mine.MyViewModel";
  }
}
