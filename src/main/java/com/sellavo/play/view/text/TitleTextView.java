/*
 * Shows a title parsed from HTML, followed by a space and an optional server label drawn as a
 * small chip with a rounded gray background. setText first shows the parsed text plainly and then
 * posts refreshText. That refresh reads the laid-out line count. When the text reaches the line
 * limit, it trims the last visible line one character at a time so that "..." and the label still
 * fit. A second post then reports the new line count to the listener. The label is read only
 * inside the posted refresh, so setServer must run before it, usually before setText.
 */
package com.sellavo.play.view.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.arch.utils.span.RadiusBackgroundSpan;
import com.sellavo.play.arch.view.KipoTextView;

public class TitleTextView extends KipoTextView {

    private TextView.BufferType bufferType = TextView.BufferType.NORMAL;
    /**
     * HTML-parsed text with no ellipsis or label; every refresh starts from this, never from the
     * displayed text.
     */
    private CharSequence text;
    private String server;

    private LineCountListener listener;

    public TitleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 不消费触摸事件
        return false;
    }

    /**
     * Width left for text on one line: the measured width minus both horizontal paddings, one
     * compound-drawable gap and the bounds width of every compound drawable, top and bottom ones
     * included. Example: a width of 300, padding of 10 on each side, a gap of 4 and one 20-wide
     * drawable gives 256.
     */
    private float getLineWith() {
        Drawable[] drawables = getCompoundDrawables();
        int size = 0;
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                size += drawable.getBounds().width();
            }
        }
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - getCompoundDrawablePadding() - size;
    }

    /**
     * Runs inside the posted refresh, after the plain text has a layout. Below the line limit the
     * text stays whole; otherwise only the last allowed line is measured and cut.
     */
    private CharSequence getNewText() {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        SpannableStringBuilder sbuilder;
        if (getLineCount() < getMaxLines()) {
            sbuilder = new SpannableStringBuilder(text);
        } else {
            Layout layout = getLayout();
            int maxLines = getMaxLines();
            int lineStart = layout.getLineStart(maxLines - 1);
            int lineEnd = getLayout().getLineEnd(getMaxLines() - 1);
            if (lineEnd > text.length()) {
                lineEnd = text.length();
            }
            if (lineStart > text.length()) {
                lineStart = text.length();
            }
            CharSequence charSequence = text.subSequence(lineStart, lineEnd);
            TextPaint paint = getLayout().getPaint();
            float measureText = paint.measureText(charSequence.toString());
            // Measures the same characters that get appended: "...", then a space, then the label.
            float measureText2 = paint.measureText("... " + (server == null ? "" : server));
            float lineWidth = getLineWith();
            // Example: a width of 200, a last line of 190 and a suffix of 40 add up to 230, so the
            // line is shortened until its width is at most 160.
            if (measureText + measureText2 > lineWidth) {
                float revisedMeasureText = 0;
                if ((lineEnd - 1 > lineStart) && ((lineEnd - 1) <= text.length())) {
                    revisedMeasureText = paint.measureText(text.subSequence(lineStart, lineEnd - 1).toString());
                }

                int i = 1;
                // 逐字缩短最后一行，直到能放下省略号和区服标签
                while (revisedMeasureText + measureText2 > lineWidth && lineEnd - i > lineStart) {
                    i = i + 1;
                    if ((lineEnd - i > lineStart) && ((lineEnd - i) <= text.length())) {
                        revisedMeasureText = paint.measureText(text.subSequence(lineStart, lineEnd - i).toString());
                    }
                }
                // i counts the dropped characters; if the cut point falls at or before the start
                // of the text, the whole text is kept and "..." is still appended.
                if (lineEnd - i > 0 && (lineEnd - i) <= text.length()) {
                    sbuilder = new SpannableStringBuilder(text.subSequence(0, lineEnd - i));
                } else {
                    sbuilder = new SpannableStringBuilder(text);
                }

                sbuilder.append("...");
            } else {
                sbuilder = new SpannableStringBuilder(text);
            }
        }

        // The space and the label are appended in every branch, so an empty label still leaves a
        // trailing space.
        sbuilder.append(" ");
        sbuilder.append(buildServerSpan());
        return sbuilder;
    }

    /**
     * Returns an empty builder when no label is set. Otherwise both spans cover the whole label: a
     * rounded light-gray background and an 11sp normal-weight text appearance in the third-level
     * text color.
     */
    private SpannableStringBuilder buildServerSpan() {
        if (TextUtils.isEmpty(server)) {
            return new SpannableStringBuilder("");
        }

        SpannableStringBuilder sbuilder = new SpannableStringBuilder(server);
        sbuilder.setSpan(
                new RadiusBackgroundSpan(
                        resolveColor(R.color.gray_light_bg),
                        3F,
                        3F),
                sbuilder.length() - server.length(), sbuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        sbuilder.setSpan(
                new TextAppearanceSpan(
                        null,
                        Typeface.NORMAL,
                        DensityUtils.sp2px(11F),
                        ColorStateList.valueOf(resolveColor(R.color.text_3level)),
                        null
                ),
                sbuilder.length() - server.length(), sbuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return sbuilder;
    }

    private void notifyLineCount() {
        if (listener != null) {
            listener.onLineCount(getLineCount());
        }
    }

    /**
     * Calls super.setText so the override below does not re-parse the text and post another
     * refresh. The count is posted so it is read after the decorated text has been laid out.
     */
    private void refreshText() {
        super.setText(getNewText(), bufferType);
        post(this::notifyLineCount);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty input becomes an empty string. The plain text is set first so the posted
        // refresh sees its layout and line count.
        CharSequence source = TextUtils.isEmpty(text) ? "" : text;
        this.bufferType = type;
        setMovementMethod(LinkMovementMethod.getInstance());
        this.text = StringUtils.getHtml(source.toString());
        super.setText(this.text, type);
        post(this::refreshText);
    }

    public void setOnLineCountListener(LineCountListener listener) {
        this.listener = listener;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public interface LineCountListener {
        void onLineCount(int count);
    }
}
