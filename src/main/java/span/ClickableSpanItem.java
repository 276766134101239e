package span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A piece of text to style inside a longer text with {@link SpannableBuilder}: its colour,
 * underline, weight and an optional tap action. Each setter comes under the names the screens
 * call it by and returns the item, so calls can be chained.
 */
public class ClickableSpanItem {

    /**
     * Told the text of the span that was tapped.
     */
    public interface OnClickListener {
        void onClick(String text);
    }

    private final String text;

    private int color;

    /** Without a colour of its own the span keeps the text view's link colour. */
    private boolean hasColor;

    /** Underlined by default, like any link. */
    private boolean underline = true;

    private boolean bold;

    private OnClickListener clickListener;

    public ClickableSpanItem(CharSequence text) {
        this.text = text == null ? "" : text.toString();
    }

    public String getText() {
        return text;
    }

    public ClickableSpanItem setColor(int color) {
        this.color = color;
        this.hasColor = true;
        return this;
    }

    public ClickableSpanItem setTextColor(int color) {
        return setColor(color);
    }

    public ClickableSpanItem color(int color) {
        return setColor(color);
    }

    public ClickableSpanItem setUnderline(boolean underline) {
        this.underline = underline;
        return this;
    }

    public ClickableSpanItem underline(boolean underline) {
        return setUnderline(underline);
    }

    public ClickableSpanItem setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public ClickableSpanItem setClickListener(OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public ClickableSpanItem setClickCallback(OnClickListener listener) {
        return setClickListener(listener);
    }

    public ClickableSpanItem setOnClick(OnClickListener listener) {
        return setClickListener(listener);
    }

    /**
     * A new span for one occurrence of the text; a span object can mark only one range.
     */
    Object createSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (clickListener != null) {
                    clickListener.onClick(text);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                if (hasColor) {
                    ds.setColor(color);
                }
                ds.setUnderlineText(underline);
                ds.setFakeBoldText(bold);
            }
        };
    }
}
