package spans;

import span.ClickableSpanItem;

/**
 * A user's name styled inside a sentence built with {@link SpanBuilder}.
 */
public class NameSpan extends ClickableSpanItem {

    public NameSpan(CharSequence name) {
        super(name);
    }
}
