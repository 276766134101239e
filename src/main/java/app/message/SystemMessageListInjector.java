/*
 * Injection entry point that BaseHiltListFragment.inject calls on the generated component.
 */
package app.message;

public interface SystemMessageListInjector {

    void inject(SystemMessageListFragment listFragment);
}
