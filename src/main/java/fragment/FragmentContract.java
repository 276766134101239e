package fragment;

/**
 * Marks the app's fragment bases.
 */
public interface FragmentContract {
}
