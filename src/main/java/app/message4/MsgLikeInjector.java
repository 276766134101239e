/*
 * The contract through which the generated component injects fields into MsgLikeFragment.
 */
package app.message4;

public interface MsgLikeInjector {
    void inject(MsgLikeFragment fragment);
}
