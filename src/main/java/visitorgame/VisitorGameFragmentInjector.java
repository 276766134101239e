package visitorgame;

/**
 * Entry point of the fragment component for the visitor game page. The page is built without injected members,
 * so the component has nothing to inject here; the type keeps the component's list of page
 * entry points complete.
 */
public interface VisitorGameFragmentInjector {
}
