package logging;

/**
 * The app's tagged loggers: {@link #tag(String)} gives a logger that writes under that tag.
 */
public final class Logger {

    private Logger() {
    }

    /**
     * What a logger writes: plain lines at debug level, or at the named level.
     */
    public interface Printer {

        void log(String message);

        void print(String message);

        void debug(String message);

        void info(String message);

        void warn(String message);

        void w(String message);
    }

    /**
     * A printer bound to one tag.
     */
    public interface Tagged extends Printer {

        String getTag();
    }

    public static TaggedLogger tag(String tag) {
        return new TaggedLogger(tag);
    }
}
