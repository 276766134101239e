package app.session;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The full stack trace of the throwable, causes included.
 */
public class DefaultSession implements Session {

    @Override
    public String format(Throwable throwable) {
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter(out);
        throwable.printStackTrace(writer);
        writer.flush();
        return out.toString();
    }
}
