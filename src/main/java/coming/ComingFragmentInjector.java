package coming;

/**
 * Injects the dependencies of a {@link ComingFragment}.
 */
public interface ComingFragmentInjector {
    /**
     * Implemented by the generated component; BaseListFragment casts generatedComponent() to this
     * type.
     */
    void inject(ComingFragment injectee);
}
