package userfans;

/**
 * Entry point of the fragment component for the fans page. The page is built without injected members,
 * so the component has nothing to inject here; the type keeps the component's list of page
 * entry points complete.
 */
public interface FansFragmentInjector {
}
