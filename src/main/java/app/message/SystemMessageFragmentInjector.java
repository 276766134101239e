/*
 * Injection entry point that BaseHiltFragment.inject calls on the generated component.
 */
package app.message;

public interface SystemMessageFragmentInjector {

    void inject(SystemMessageFragment fragment);
}
