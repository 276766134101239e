/*
 * Gives each caller a new TaggedLogger for the tag it passes.
 */
package logging;

/**
 * Makes tagged loggers.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static TaggedLogger getLogger(String tag) {
        return new TaggedLogger(tag);
    }
}
