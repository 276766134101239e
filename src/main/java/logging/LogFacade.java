package logging;

/**
 * Holder of the logger type of the view models (see {@link AppLog#create(String)}).
 */
public final class LogFacade {

    private LogFacade() {
    }

    /**
     * A tagged logger.
     */
    public interface Logger extends logging.Logger.Tagged {
    }
}
