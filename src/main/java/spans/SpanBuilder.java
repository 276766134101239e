package spans;

import android.content.Context;

import span.ClickableSpanItem;
import span.SpannableBuilder;

/**
 * {@link SpannableBuilder} under the names the home page uses: of(...) to start and span(...)
 * for each styled part.
 */
public class SpanBuilder extends SpannableBuilder {

    protected SpanBuilder(Context context, CharSequence text) {
        super(context, text);
    }

    public static SpanBuilder of(Context context, CharSequence text) {
        return new SpanBuilder(context, text);
    }

    public SpanBuilder span(ClickableSpanItem item) {
        append(item);
        return this;
    }
}
