package app.settings;

/**
 * One frame per line; the first frame is marked as the caller and the rest are indented under it.
 */
public class DefaultSettings implements Settings {

    @Override
    public String format(StackTraceElement[] stackTrace) {
        if (stackTrace == null || stackTrace.length == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < stackTrace.length; i++) {
            if (i > 0) {
                builder.append('\n').append("\u251C ");
            } else {
                builder.append("\u2514 ");
            }
            builder.append(stackTrace[i].toString());
        }
        return builder.toString();
    }
}
