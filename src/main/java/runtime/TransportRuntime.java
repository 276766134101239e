package runtime;

/**
 * The event transport as a whole. The scheduling classes log under this class's name, so all
 * transport messages share one logger.
 */
public final class TransportRuntime {

    private TransportRuntime() {
    }
}
