package span;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Styles parts of a text: every {@link ClickableSpanItem} added is looked up in the text and each
 * place it occurs gets the item's style, or only the first place with
 * {@link #setFirstMatchOnly(boolean)}. The adders are the same method under the names the screens
 * use.
 */
public class SpannableBuilder {

    private final CharSequence text;

    private final List<ClickableSpanItem> items = new ArrayList<>();

    private boolean firstMatchOnly;

    protected SpannableBuilder(Context context, CharSequence text) {
        this.text = text == null ? "" : text;
    }

    public static SpannableBuilder create(Context context, CharSequence text) {
        return new SpannableBuilder(context, text);
    }

    public static SpannableBuilder with(Context context, CharSequence text) {
        return create(context, text);
    }

    public static SpannableBuilder of(Context context, CharSequence text) {
        return create(context, text);
    }

    public SpannableBuilder append(ClickableSpanItem item) {
        items.add(item);
        return this;
    }

    public SpannableBuilder add(ClickableSpanItem item) {
        return append(item);
    }

    public SpannableBuilder addSpan(ClickableSpanItem item) {
        return append(item);
    }

    public SpannableBuilder addItem(ClickableSpanItem item) {
        return append(item);
    }

    public SpannableBuilder setFirstMatchOnly(boolean firstMatchOnly) {
        this.firstMatchOnly = firstMatchOnly;
        return this;
    }

    /**
     * Items are applied in the order they were added; an item whose text does not occur leaves
     * the text unchanged.
     */
    public SpannableStringBuilder build() {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String source = text.toString();
        for (ClickableSpanItem item : items) {
            String target = item.getText();
            if (TextUtils.isEmpty(target)) {
                continue;
            }
            int start = source.indexOf(target);
            while (start >= 0) {
                builder.setSpan(item.createSpan(), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (firstMatchOnly) {
                    break;
                }
                start = source.indexOf(target, start + target.length());
            }
        }
        return builder;
    }

    /**
     * Same as {@link #build()}.
     */
    public CharSequence create() {
        return build();
    }
}
