/*
 * Injection contract that BaseFragment calls once on attach to inject MessageFragment.
 */
package app.message3;

/**
 * MessageFragment 的注入接口。
 */
public interface MessageFragmentInjector {
    void inject(MessageFragment injectedFragment);
}
