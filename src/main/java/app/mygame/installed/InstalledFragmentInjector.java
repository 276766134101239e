package app.mygame.installed;

/**
 * Hilt_ListFragment casts its component to this to inject the fragment.
 */
public interface InstalledFragmentInjector {
  void inject(InstalledFragment fragment);
}
