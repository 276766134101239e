/*
 * Text view that trims long text to maxLines, appending an ellipsis and a highlighted expand link
 * that reveals the full text. setText stores the full text and wraps it in a clickable body span.
 * onMeasure then, when collapsed is false and the text exceeds maxLines, rebuilds the shared
 * builder as trimmed text, ellipsis and link. ClickMovementMethod resolves taps to spans: the link
 * sets collapsed to true and shows everything, while the body reports onCollapseClick to the
 * listener.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;

/**
 * 可折叠文本。
 */
public class EllipsizeTextView extends AppCompatTextView {

    /**
     * shouldExpand can veto showing the full text; onExpandStart and onExpanded still run either
     * way.
     */
    public static abstract class OnEllipsizeListener {
        public abstract void onExpanded(boolean expanded);

        public abstract void onCollapseClick();

        public void onExpandStart() {

        }

        public boolean shouldExpand() {
            return true;
        }
    }

    /**
     * Covers the body text, so tapping it reports onCollapseClick.
     */
    private class EllipsisSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onCollapseClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    private class ExpandSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Sets collapsed to true and lifts the line limit, so later measures skip trimming,
            // then replaces the trimmed text with fullText.
            if (listener == null || listener.shouldExpand()) {
                collapsed = true;
                setMaxLines(Integer.MAX_VALUE);
                builder.clear();
                builder.clearSpans();
                builder.append(fullText);
                builder.setSpan(ellipsisSpan, 0, fullText.length(), 33);
                EllipsizeTextView.super.setText(builder, bufferType);
            }
            if (listener != null) {
                listener.onExpandStart();
            }
            if (listener != null) {
                // Reports collapsed, which is true after an expansion and keeps its earlier value
                // when shouldExpand refused.
                listener.onExpanded(collapsed);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    public static class ClickMovementMethod extends BaseMovementMethod {

        private static ClickMovementMethod instance;

        /**
         * Lazily creates the single instance shared by every EllipsizeTextView.
         */
        public static ClickMovementMethod getInstance() {
            if (instance == null) {
                synchronized (ClickMovementMethod.class) {
                    if (instance == null) {
                        instance = new ClickMovementMethod();
                    }
                }
            }
            return instance;
        }

        private ClickMovementMethod() {

        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // 处理ClickableSpan点击事件
            final int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Moves the touch point into layout coordinates by removing padding and adding
                // scroll; a tap at x=40 with 16 padding and no scroll reads the character at x=24.
                int offsetX = (int) event.getX();
                int offsetY = (int) event.getY();
                offsetX -= widget.getTotalPaddingLeft();
                offsetY -= widget.getTotalPaddingTop();
                offsetX += widget.getScrollX();
                offsetY += widget.getScrollY();
                final Layout layout = widget.getLayout();
                final int line = layout.getLineForVertical(offsetY);
                final int offset = layout.getOffsetForHorizontal(line, offsetX);
                final ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
                if (spans.length != 0) {
                    // Spans are looked up on both down and up, but only the first span under the
                    // up position is clicked.
                    if (action == MotionEvent.ACTION_UP) {
                        spans[0].onClick(widget);
                    }
                }
            }
            // Always consumes the event, so no scrolling or selection happens through this method.
            return true;
        }
    }

    protected CharSequence fullText;
    private final ForegroundColorSpan highlightSpan;

    /**
     * One builder reused for every displayed text; each rebuild clears text and spans first.
     */
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final ExpandSpan expandSpan = new ExpandSpan();
    private final EllipsisSpan ellipsisSpan = new EllipsisSpan();

    private OnEllipsizeListener listener;

    private TextView.BufferType bufferType;

    /**
     * Read when fields initialise, after the base constructor has applied XML attributes; zero or
     * less disables trimming. Public, so callers can change the limit used by later measures.
     */
    public int maxLines = getMaxLines();

    /**
     * When true, the full text shows with no line limit and onMeasure does not trim.
     */
    protected boolean collapsed = false;

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        highlightSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.primary_dark));
        setupView();
    }

    private void setupView() {
        setMovementMethod(ClickMovementMethod.getInstance());
        // Zero colour hides the tap highlight on clickable spans.
        setHighlightColor(0);
        setFocusable(false);
        setLongClickable(false);
    }

    public void setCollapsibleText(CharSequence text, boolean ellipsize) {
        fullText = text;
        // Set before setText so the line limit it picks matches.
        collapsed = ellipsize;
        setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Trimming needs the laid-out line count, so it runs after the base measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int lines = getLineCount();
        if (collapsed) {
            return;
        }
        if (lines <= maxLines || maxLines <= 0) {
            return;
        }
        // Offset just past the last allowed line. Characters are dropped back from it until the
        // removed run is at least as wide as the ellipsis plus link; a 60 px suffix with 12 px
        // characters drops five.
        final int trimEnd = getLayout().getLineEnd(maxLines - 1);
        int trimStart = trimEnd;
        String expandText = ResUtils.getString(R.string.expand_text);
        String spanString = "...  " + expandText;
        // 从末尾截掉足够宽度的字符以放下省略号和展开文字
        float spaceWidth = getPaint().measureText(spanString);
        float lengthWidth = 0;
        int count = 0;

        while (spaceWidth > lengthWidth && count < trimEnd) {
            count++;
            lengthWidth = getPaint().measureText(fullText.toString().substring(trimEnd - count, trimStart));
        }

        // count never exceeds trimEnd, so end is not negative; if subSequence throws, the
        // untrimmed text is used with no ellipsis but still gets the link.
        int end = trimEnd - count;
        CharSequence seq = fullText;
        String ellipsis = "...  ";
        try {
            seq = seq.subSequence(0, end);
        } catch (Exception e) {
            ellipsis = "";
        }

        builder.clear();
        builder.clearSpans();
        builder.append(seq);
        builder.append(ellipsis);
        builder.setSpan(ellipsisSpan, 0, seq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置展开的颜色等属性
        int eStartIndex = builder.length();
        builder.append(expandText);
        builder.setSpan(highlightSpan, eStartIndex, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(expandSpan, eStartIndex, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        setMaxLines(maxLines);
        // Calls the base setText directly, so fullText keeps the untrimmed text.
        super.setText(builder, bufferType);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Empty text clears the view but keeps fullText and bufferType from the previous call.
        if (TextUtils.isEmpty(text)) {
            super.setText("", type);
            return;
        }
        bufferType = type;
        fullText = text;
        if (collapsed) {
            setMaxLines(Integer.MAX_VALUE);
        } else {
            setMaxLines(maxLines);
        }
        builder.clear();
        builder.clearSpans();
        builder.append(text);
        // The body span lets taps anywhere in the text reach onCollapseClick.
        builder.setSpan(ellipsisSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(builder, type);
    }

    /**
     * Replaces any earlier listener; null is allowed, since each span checks for it.
     */
    public void setOnListener(OnEllipsizeListener c) {
        listener = c;
    }
}
