/*
 * Declares injection into a MsgReplyFragment; HiltListFragment casts its generated component to
 * this type.
 */
package app.fragment;

public interface FragmentInjector {
  void inject(MsgReplyFragment fragment);
}
