/*
 * Forwards each log line to every wrapped printer, in array order. With no printers given, println
 * does nothing.
 */
package app.log;

public class MultiLogPrinter implements LogPrinter {
    private LogPrinter[] printers;

    public MultiLogPrinter(LogPrinter... printers) {
        this.printers = printers;
    }

    @Override
    public void println(int priority, String tag, String msg) {
        for (LogPrinter printer : printers) {
            printer.println(priority, tag, msg);
        }
    }
}
