/*
 * Implemented by the generated component, so HiltListFragment can cast to it and inject a
 * MsgAttentionFragment.
 */
package message;

public interface FragmentInjector {

    void inject(MsgAttentionFragment fragment);
}
