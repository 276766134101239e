package logging;

/**
 * Holder of the logger type of the browser pages (see {@link LogFactory#getLogger(String)}).
 */
public final class Log {

    private Log() {
    }

    /**
     * A tagged logger.
     */
    public interface Logger extends logging.Logger.Tagged {
    }
}
