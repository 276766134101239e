/*
 * Text view that, when expandable, cuts its text to the maximum line count and ends it with an
 * ellipsis and a clickable "more" label. setText parses the input as HTML into sourceText and
 * shows it in full. It then posts refreshText, so getNewText can read line data from a finished
 * layout and trim the last allowed line until the suffix fits the width from getLineWith. A click
 * on the label notifies the listener, lifts the line limit and restores sourceText.
 */
package com.sellavo.play.view.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.view.KipoTextView;

import movement.ClickableMovementMethod;
import app.richtext.LinkClickSpan;

public class ExpandTextView extends KipoTextView {
    /**
     * Kept so refreshText and the click handler redisplay with the same buffer type passed to
     * setText.
     */
    private TextView.BufferType bufferType = TextView.BufferType.NORMAL;

    /**
     * Full parsed text; truncation only builds new sequences from it, so the click can restore it
     * unchanged.
     */
    private CharSequence sourceText;
    private boolean expandable;

    private OnMoreClickListener moreClickListener;

    private boolean clickable = true;

    public interface OnMoreClickListener {
        void onMoreClick();
    }


    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Subtracts horizontal padding, the drawable padding and the bounds width of every compound
     * drawable (top and bottom included) from the measured width, so it is only meaningful after
     * measurement.
     */
    private float getLineWith() {
        int indicatorWidth;
        Drawable[] drawables = getCompoundDrawables();
        indicatorWidth = 0;
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                indicatorWidth += drawable.getBounds().width();
            }
        }
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight() -
                getCompoundDrawablePadding() - indicatorWidth;
    }

    /**
     * Relies on getLayout() from a completed layout pass, which the posted refreshText provides.
     */
    private CharSequence getNewText() {
        // 没有显示的内容直接跳过
        if (TextUtils.isEmpty(sourceText)) return sourceText;
        // 文字行数不超过折叠要求时，不截取文字
        if (getLineCount() <= getMaxLines()) return sourceText;

        CharSequence moreTitle = ResUtils.getString(R.string.expand_more);
        int postfixLength = 0;
        CharSequence text = "...  " + moreTitle;
        TextPaint paint = getLayout().getPaint();

        // 折叠点计算
        int startIndex = getLayout().getLineStart(getMaxLines() - 1);
        int endIndex = getLayout().getLineEnd(getMaxLines() - 1);
        float lastLineWidth = paint.measureText(sourceText.subSequence(startIndex, endIndex).toString());
        float appendWidth = paint.measureText(text.toString());
        float lineWith = getLineWith();
        // 文本折叠
        if (lastLineWidth + appendWidth > lineWith) {
            while (endIndex - postfixLength > startIndex && paint.measureText(sourceText.subSequence(startIndex,
                    endIndex - postfixLength).toString()) + appendWidth > lineWith) {
                postfixLength++;
            }
        }
        CharSequence content = sourceText.subSequence(0, endIndex - postfixLength);
        // Trailing newlines are removed so the suffix stays on the last kept line.
        content = stripTrailingNewlines(content);

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // 添加展开文本
        builder.append(text);
        // 配置点击处理
        builder.setSpan(new ExpandClickSpan(), builder.length() - moreTitle.length(),
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 过滤末尾的换行符
     */
    private CharSequence stripTrailingNewlines(CharSequence origin) {
        // Removes one character per pass, so "a\n\n" becomes "a".
        while (origin.toString().endsWith("\n")) {
            origin = origin.subSequence(0, origin.length() - 1);
        }
        return origin;
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        bufferType = type;
        // Needed for the ClickableSpans in the text to receive touches.
        setMovementMethod(ClickableMovementMethod.getInstance());
        sourceText = LinkClickSpan.parseHtml(text, clickable);
        // The full text is laid out first so getLineCount reflects its real length.
        super.setText(sourceText, type);
        if (expandable) {
            // Only checked here, so setExpandable must be called before setText to take effect.
            post(this::refreshText);
        }
    }


    private void refreshText() {
        // Calls the superclass directly to skip reparsing and reposting.
        super.setText(getNewText(), bufferType);
    }

    /**
     * Read by parseHtml, so it applies from the next setText.
     */
    public void setCanClick(boolean clickAble) {
        this.clickable = clickAble;
    }

    public void setExpandable(boolean b) {
        this.expandable = b;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    public class ExpandClickSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (moreClickListener != null) {
                moreClickListener.onMoreClick();
            }
            // Lifted before restoring the text so it is not clipped again; the superclass setter
            // avoids posting another truncation.
            setMaxLines(Integer.MAX_VALUE);
            ExpandTextView.super.setText(sourceText, bufferType);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(resolveColor(R.color.primary));
            ds.setUnderlineText(false);
        }
    }
}
