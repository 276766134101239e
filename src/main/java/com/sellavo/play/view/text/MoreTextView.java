/*
 * Text view that converts the text it is given from HTML. When the text runs past the maximum line
 * count, it is cut so the last allowed line ends with "... " and an all-content label in the
 * primary color. setText() shows the full text first, then posts and delays 50 ms so the layout
 * and line count exist before getNewText() measures them, and applyNewText() then replaces the
 * shown text. Touch events are not consumed.
 */
package com.sellavo.play.view.text;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.arch.view.KipoTextView;

public class MoreTextView extends KipoTextView {

    /**
     * Kept so the cut text is set with the same buffer type as the caller's.
     */
    private BufferType bufferType = BufferType.NORMAL;
    /**
     * HTML-parsed full text; cutting always starts from it and never from the shown text.
     */
    private CharSequence text;

    public MoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Usable line width in pixels. For example, a measured width of 400, padding of 16 on each
     * side, drawable padding of 8 and one drawable 24 wide give 336.
     */
    private float getLineWith() {
        int dw = 0;
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                dw += drawable.getBounds().width();
            }
        }
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - getCompoundDrawablePadding() - dw;
    }

    private CharSequence getNewText() {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (getLineCount() <= getMaxLines()) {
            return text;
        }
        String allContent = ResUtils.getString(R.string.all_content);
        String hint = "... " + allContent;
        TextPaint paint = getLayout().getPaint();
        // Index getMaxLines() - 1 is the last line allowed to show.
        int lineStart = getLayout().getLineStart(getMaxLines() - 1);
        int lineEnd = getLayout().getLineEnd(getMaxLines() - 1);
        float contentWidth = paint.measureText(text.subSequence(lineStart, lineEnd).toString());
        float hintWidth = paint.measureText(hint);
        float lineWidth = getLineWith();
        int deletedLength = 0;
        // Characters are removed one at a time from the end of that line until the line and the
        // hint fit, or the line is empty.
        if (contentWidth + hintWidth > lineWidth) {
            deletedLength++;
            contentWidth = paint.measureText(text.subSequence(lineStart, lineEnd - deletedLength).toString());
            while (contentWidth + hintWidth > lineWidth && lineEnd - deletedLength > lineStart) {
                deletedLength++;
                contentWidth = paint.measureText(text.subSequence(lineStart, lineEnd - deletedLength).toString());
            }
        }
        // Trailing newlines are stripped so the hint stays on the same line as the kept text.
        CharSequence content = stripTrailingNewlines(text.subSequence(0, lineEnd - deletedLength));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content)
                .append(hint);
        // Only the label is colored; the "... " prefix keeps the normal text color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.primary)),
                spannableStringBuilder.length() - allContent.length(), spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    private CharSequence stripTrailingNewlines(CharSequence s) {
        while (s.toString().endsWith("\n")) {
            s = s.subSequence(0, s.length() - 1);
        }
        return s;
    }

    private void applyNewText() {
        // Calls the parent setText directly, so the text is not parsed as HTML again and no
        // further update is scheduled.
        super.setText(getNewText(), bufferType);
    }

    private void scheduleTextUpdate() {
        new Handler().postDelayed(this::applyNewText, 50);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        this.bufferType = type;
        setMovementMethod(LinkMovementMethod.getInstance());
        super.setText(this.text = StringUtils.getHtml(text.toString()), type);
        post(this::scheduleTextUpdate);
    }
}
