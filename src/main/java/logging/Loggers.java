/*
 * Both create and forTag build a fresh TaggedLogger per call; neither caches loggers by tag.
 */
package logging;

/**
 * Makes tagged loggers.
 */
public final class Loggers {

    private Loggers() {
    }

    public static TaggedLogger create(String tag) {
        return new TaggedLogger(tag);
    }

    public static TaggedLogger forTag(String tag) {
        return new TaggedLogger(tag);
    }
}
