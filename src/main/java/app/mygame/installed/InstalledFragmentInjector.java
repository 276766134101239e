package app.mygame.installed;

/**
 * HiltListFragment casts its component to this to inject the fragment.
 */
public interface InstalledFragmentInjector {
  void inject(InstalledFragment fragment);
}
