package app.fragment;

/**
 * Provides the key of MsgReplyViewModel.
 */
public final class MsgReplyViewModelKey implements zg.a_2 {
  /**
   * Returns the key of the MsgReplyViewModel.
   */
  public static String getKey() {
    // Derived from the class name string rather than a class reference.
    return fg.b_2.c(MsgReplyClassName.getClassName());
  }
}
