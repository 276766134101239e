package app.ui.list;

/**
 * Injects dependencies into a {@link MessageInteractionFragment}.
 */
public interface InteractionInjector {

  /**
   * Called from HiltBaseFragment.inject, at most once per fragment because of its injected flag.
   */
  void injectFragment(MessageInteractionFragment fragment);

}
