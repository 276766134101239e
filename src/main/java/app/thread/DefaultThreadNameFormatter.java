/*
 * Formats a thread as "Thread: " plus its name, e.g. "Thread: main".
 */
package app.thread;

public class DefaultThreadNameFormatter implements ThreadNameFormatter {

    @Override
    public String format(Thread thread) {
        return "Thread: " + thread.getName();
    }
}
