package callbacks;

/**
 * Default {@link StringArrayCallback}: joins the parts of a log entry into one text framed by a
 * border, a divider line between parts and every line prefixed by the left border. Empty parts
 * are left out; nothing to show gives an empty text.
 */
public class DefaultStringArrayCallback implements StringArrayCallback {

    private static final char VERTICAL = '║';
    private static final String TOP = "╔═══════════════════════════════════════════════════════════════════════════════════════════════════";
    private static final String DIVIDER = "╟───────────────────────────────────────────────────────────────────────────────────────────────────";
    private static final String BOTTOM = "╚═══════════════════════════════════════════════════════════════════════════════════════════════════";

    @Override
    public String format(String[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        String separator = System.lineSeparator();
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (String part : data) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            builder.append(first ? TOP : DIVIDER).append(separator);
            first = false;
            for (String line : part.split(separator)) {
                builder.append(VERTICAL).append(' ').append(line).append(separator);
            }
        }
        if (first) {
            return "";
        }
        return builder.append(BOTTOM).toString();
    }
}
