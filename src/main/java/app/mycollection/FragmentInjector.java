package app.mycollection;

/**
 * Injects the dependencies of {@link MCGameFragment}.
 */
public interface FragmentInjector {
  /**
   * Called once per fragment, from HiltCollectionFragment.injectFragment.
   */
  void injectGameFragment(MCGameFragment mcGameFragment);
}
