package app.ui.list;

/**
 * Provides the fully qualified class name of the interaction view model.
 */
public final class InteractionViewModelClassName {

  public static String getViewModelClassName() {
    // The name is held as a plain string, so renaming the class requires changing it here.
    return "com.sellavo.play.ui.message.interaction.InteractionViewModel";
  }
}
