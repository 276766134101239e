package app.mycollection;

/**
 * Supplies the class name of {@code MCGameViewModel}.
 */
public final class ViewModelNames {
  public static String getViewModelClassName() {
    // Must stay equal to MCGameViewModel's fully qualified name; nothing here checks it.
    return "com.sellavo.play.ui.user.collection.game.MCGameViewModel";
  }
}
