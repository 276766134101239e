package app.session;

import app.callback.Callback2;

/**
 * Formats a throwable for the log.
 */
public interface Session extends Callback2<Throwable> {
}
