package app.session;

import app.callback.Formatter;

/**
 * Formats a throwable for the log.
 */
public interface Session extends Formatter<Throwable> {
}
