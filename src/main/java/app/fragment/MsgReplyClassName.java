package app.fragment;

/**
 * Provides the class name of MsgReplyViewModel.
 */
public final class MsgReplyClassName {
  /**
   * Returns the binary name of MsgReplyViewModel.
   */
  public static String getClassName() {
    // MsgReplyViewModelKey derives from this string, so it must match the class.
    return "com.sellavo.play.ui.message.interaction.reply.MsgReplyViewModel";
  }
}
