/*
 * Hands out a new TaggedLogger on each call; getLogger and create behave the same.
 */
package logging;

/**
 * Makes tagged loggers.
 */
public final class LogFactory {

    private LogFactory() {
    }

    public static TaggedLogger getLogger(String tag) {
        return new TaggedLogger(tag);
    }

    public static TaggedLogger create(String tag) {
        return new TaggedLogger(tag);
    }
}
