package logging;

/**
 * Holder of the logger types that base classes keep in a field (see {@link LoggerFactory},
 * {@link Loggers}).
 */
public final class Logging {

    private Logging() {
    }

    /**
     * A tagged logger.
     */
    public interface Logger extends logging.Logger.Tagged {
    }

    /**
     * A tagged logger (the web views' type).
     */
    public interface WebViewLogger extends logging.Logger.Tagged {
    }
}
