package app.settings;

import app.callback.Formatter;

/**
 * Formats the stack of the place a log call came from.
 */
public interface Settings extends Formatter<StackTraceElement[]> {
}
