/*
 * Shows a block of text capped at a set number of lines with an end ellipsis, plus a toggle label
 * below it that expands or collapses the text. setContent stores the text and state, applies the
 * line cap to the content view and marks a pending check. The next onMeasure lays the text out at
 * this view's measured width and shows the toggle only when the text needs more lines than the
 * cap. Tapping the toggle reports to the EllipsizeListener and calls setContent again with the
 * state flipped. Tapping the text reports onEllipsizeClick, and taps on clickable spans go through
 * ClickSpanMovementMethod.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;

public class EllipsizeView extends LinearLayout {

    /**
     * Current state: true means the content view has no line cap. It changes only through
     * setContent.
     */
    protected boolean expanded = false;
    protected CharSequence text;
    protected String expandText;
    protected String collapseText;
    private EllipsizeListener listener;
    private TextView contentView;
    private TextView toggleView;
    //是否待测量
    private boolean pendingMeasure;
    /**
     * Line cap while collapsed and the threshold for showing the toggle; the attribute defaults to
     * 5.
     */
    private int maxLines;
    private int textColor;
    private float textSize;

    public EllipsizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // Attributes must be read before initViews, which copies textColor and textSize into the
        // child views. With null attrs, maxLines, textColor and textSize stay 0 and both labels
        // stay null.
        readAttributes(context, attrs);
        initViews(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EllipsizeView);
            maxLines = a.getInt(R.styleable.EllipsizeView_ellipsizeView_maxLines, 5);
            expandText = a.getString(R.styleable.EllipsizeView_ellipsizeView_expandText);
            collapseText = a.getString(R.styleable.EllipsizeView_ellipsizeView_collapseText);
            textColor = a.getColor(R.styleable.EllipsizeView_ellipsizeView_textColor, resolveColor(R.color.text_2level));
            textSize = a.getDimension(R.styleable.EllipsizeView_ellipsizeView_textSize, DensityUtils.sp2px(12.0f));
            a.recycle();
        }
    }

    private int resolveColor(int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    /**
     * Lays out the text off screen with the content view's paint and line spacing at this view's
     * measured width, so its line count follows how the content view wraps. It depends on
     * getMeasuredWidth, so it is only meaningful after super.onMeasure.
     */
    private StaticLayout buildLayout(CharSequence source) {
        StaticLayout layout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder builder = StaticLayout.Builder
                    .obtain(source, 0, text.length(), contentView.getPaint(), getMeasuredWidth());
            builder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setIncludePad(false)
                    .setLineSpacing(contentView.getLineSpacingExtra(),
                            contentView.getLineSpacingMultiplier());
            layout = builder.build();
        } else {
            //noinspection deprecation
            layout = new StaticLayout(source, contentView.getPaint(),
                    getMeasuredWidth(), Layout.Alignment.ALIGN_NORMAL,
                    contentView.getLineSpacingMultiplier(), contentView.getLineSpacingExtra(),
                    false);
        }
        return layout;
    }

    private void initViews(Context context) {
        //内容
        LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView = new AppCompatTextView(context);
        contentView.setLayoutParams(contentParams);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setTextColor(textColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Lets ClickableSpans in the text receive taps through the shared movement method below.
        contentView.setMovementMethod(ClickSpanMovementMethod.getInstance());
        // buildLayout reads these spacing values back, so changing them here also changes the line
        // count used to decide the toggle.
        contentView.setLineSpacing(0, 1.4f);
        addView(contentView);
        contentView.setOnClickListener(this::onExpandClick);
        //收起和展开控制
        toggleView = new AppCompatTextView(context);
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        toggleView.setTextColor(resolveColor(R.color.primary_dark));
        toggleView.setOnClickListener(toggleClickListener);
        addView(toggleView);
    }

    private void onExpandClick(View view) {
        if (null != listener) {
            listener.onEllipsizeClick();
        }
    }

    public void setContent(CharSequence charSequence, boolean expanded, EllipsizeListener listener) {
        // Empty or null input clears both labels and hides the toggle, but keeps the previous
        // text, state and listener and sets no pending check.
        if (TextUtils.isEmpty(charSequence)) {
            contentView.setText("");
            toggleView.setText("");
            toggleView.setVisibility(GONE);
            return;
        }
        this.listener = listener;
        text = charSequence;
        this.expanded = expanded;
        if (expanded) {
            //需要展开的话设置为最大
            contentView.setMaxLines(Integer.MAX_VALUE);
        } else {
            contentView.setMaxLines(maxLines);
        }
        contentView.setText(charSequence);
        // The line count needs a width, so the toggle is decided in the next onMeasure.
        pendingMeasure = true;
    }

    /**
     * 点击栏位切换展开和收起
     */
    private final OnClickListener toggleClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // These callbacks run before setContent flips expanded, so they read the state from
            // before the click: tapping while collapsed sends onExpandedChanged(true) and then
            // onCollapse.
            if (null != listener) {
                listener.onExpandedChanged(!expanded);
                if (expanded) {
                    listener.onExpand();
                } else {
                    listener.onCollapse();
                }
            }
            // Reapplies the same text with the opposite state, which changes the line cap and
            // schedules a new toggle check.
            setContent(text, !expanded, listener);
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures first so getMeasuredWidth is set before buildLayout uses it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pendingMeasure) {
            pendingMeasure = false;
            buildLayout(text);
            // Example with maxLines 5: text that wraps to 8 lines shows expandText while
            // collapsed, or collapseText when expanded (toggle hidden if collapseText is empty).
            // Text of 5 lines or fewer hides the toggle in both states.
            if (buildLayout(text).getLineCount() > maxLines) {
                //获取行数，如果超过最大行数则显示切换栏位
                if (expanded) {
                    if (TextUtils.isEmpty(collapseText)) {
                        toggleView.setVisibility(GONE);
                    } else {
                        toggleView.setVisibility(VISIBLE);
                        toggleView.setText(collapseText);
                    }
                } else {
                    toggleView.setVisibility(VISIBLE);
                    toggleView.setText(expandText);
                }
            } else {
                toggleView.setVisibility(GONE);
            }
        }
    }

    public interface EllipsizeListener {
        void onEllipsizeClick();

        void onExpandedChanged(boolean expanded);

        void onExpand();

        void onCollapse();
    }

    public static class ClickSpanMovementMethod extends BaseMovementMethod {
        private static ClickSpanMovementMethod instance;

        /**
         * Created lazily once and shared by every EllipsizeView; the class has no instance fields,
         * so sharing carries no per-view state.
         */
        public static ClickSpanMovementMethod getInstance() {
            if (instance == null) {
                synchronized (ClickSpanMovementMethod.class) {
                    if (instance == null) {
                        instance = new ClickSpanMovementMethod();
                    }
                }
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Moves the touch point into text coordinates by removing padding and adding
                // scroll, then finds the character offset under it. Example: x 40 with 16 px total
                // left padding and no scroll becomes x 24.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
                // Both DOWN and UP are looked up, but only UP fires, and only for the first span
                // found at that offset.
                if (spans.length != 0 && action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(widget);
                }
            }
            // Returns true for every event, whatever the action and whether a span was found.
            return true;
        }

        private ClickSpanMovementMethod() {
        }
    }
}
