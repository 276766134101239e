package app.fragment;

/**
 * Provides the key of MsgReplyViewModel.
 */
public final class MsgReplyViewModelKey implements javax.inject.Provider<String> {
  /**
   * Returns the key of the MsgReplyViewModel.
   */
  public static String getKey() {
    // Derived from the class name string rather than a class reference.
    return dagger.internal.Preconditions.checkNotNullFromProvides(MsgReplyClassName.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
