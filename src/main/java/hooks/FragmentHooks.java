package hooks;

/**
 * Holder of the hook types fragment bases implement.
 */
public final class FragmentHooks {

    private FragmentHooks() {
    }

    /**
     * Marks a fragment base that takes the fragment lifecycle hooks.
     */
    public interface FragmentCallbacks {
    }
}
