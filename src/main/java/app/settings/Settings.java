package app.settings;

import app.callback.Callback2;

/**
 * Formats the stack of the place a log call came from.
 */
public interface Settings extends Callback2<StackTraceElement[]> {
}
