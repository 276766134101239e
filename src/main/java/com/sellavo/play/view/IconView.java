/*
 * Builds a compound widget from one image view and one single-line text view, configured from the
 * IconView styleable attributes when it is constructed. initAttributes reads every attribute,
 * creates both children, adds them in the order and orientation chosen by drawableOrientation, and
 * finally passes the icon resource to setIcon. Later calls share the same fields:
 * setDrawablePadding and updateIcon read drawableOrientation and iconSize, and the inner text view
 * reads defaultText and fontType from the outer instance. The icon hides itself when no resource
 * or string is given, and the text view hides itself when it ends up with no text.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.ResUtils;

import androidx.appcompat.content.res.AppCompatResources;

public class IconView extends LinearLayout {

    private AppCompatImageView iconView;

    /**
     * Inner subclass, so every setText and setTypeface call goes through the fallbacks defined at
     * the bottom of this class.
     */
    private IconTextView textView;

    /**
     * Both -1 and 0 mean no icon, and setIcon hides the image view for either of them.
     */
    private int iconResId;
    /**
     * Pixel size used for both sides of the icon; 0 means the size comes from the drawable itself
     * (see setIcon).
     */
    private int iconSize;
    private int drawablePadding;
    /**
     * 0 puts the icon left of the text, 2 right of it, 1 above it, and any other value below it;
     * read when the children are added and whenever the padding margin is set.
     */
    private int drawableOrientation;

    private int textColor;
    private float textSize;
    /**
     * 0 keeps the regular style, 2 sets a bold typeface, and any other non-zero value paints fake
     * bold.
     */
    private int textStyle;
    /**
     * -1 keeps whatever typeface is passed in; any other value makes IconTextView.setTypeface load
     * an asset font instead.
     */
    private int fontType;
    /**
     * When positive, the text gets this layout weight and a zero size along the main axis, so it
     * fills the space the icon leaves.
     */
    private int textWeight;

    /**
     * Shown in place of empty text or "0"; when null, the text view hides instead.
     */
    private String defaultText;

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, context);
    }

    private void initAttributes(AttributeSet attrs, Context context) {
        // The numbers below are positions in R.styleable.IconView, not attribute ids, so
        // reordering that array changes what every read returns.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IconView);

        // The -1 default lets setIcon hide the icon when the attribute is absent.
        iconResId = array.getResourceId(R.styleable.IconView_iconView_iconResId, -1);
        iconSize = array.getDimensionPixelOffset(R.styleable.IconView_iconView_iconSize, 0);
        drawablePadding = array.getDimensionPixelOffset(R.styleable.IconView_iconView_drawablePadding, 0);
        textColor = array.getColor(R.styleable.IconView_iconView_textColor, ResUtils.getColor(context, R.color.text_4level));
        // getDimension returns pixels, so the 11sp default is converted to px here as well, and
        // the value is applied with COMPLEX_UNIT_PX below.
        textSize = array.getDimension(R.styleable.IconView_iconView_textSize, DensityUtils.sp2px(11.0F));
        textStyle = array.getInteger(R.styleable.IconView_iconView_textStyle, 0);
        textWeight = array.getInteger(R.styleable.IconView_iconView_textWeight, 0);
        fontType = array.getInteger(R.styleable.IconView_iconView_fontType, -1);
        drawableOrientation = array.getInteger(R.styleable.IconView_iconView_drawableOrientation, 0);
        defaultText = array.getString(R.styleable.IconView_iconView_defaultText);

        array.recycle();

        // Clears any existing children so the layout holds only the two views built below.
        removeAllViews();

        textView = new IconTextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textParams);
        // Single line with an end ellipsis, so long text is cut off as "abc…" instead of wrapping.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (textStyle != 0) {
            if (textStyle == 2) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.getPaint().setFakeBoldText(true);
            }
        }

        iconView = new AppCompatImageView(context);
        LinearLayout.LayoutParams iconParams =
                new LinearLayout.LayoutParams(iconSize, iconSize);
        iconView.setLayoutParams(iconParams);
        // Must run after iconView has its layout params, because setDrawablePadding casts and
        // edits them using the drawableOrientation read above.
        setDrawablePadding(drawablePadding);

        // 0 and 2 place the icon beside the text, other values above or below it
        if ((drawableOrientation == 0) || (drawableOrientation == 2)) {
            setOrientation(LinearLayout.HORIZONTAL);
            // A weight with zero width lets the text take only the leftover width, so it
            // ellipsizes instead of pushing the icon out.
            if (textWeight > 0) {
                LinearLayout.LayoutParams params =
                        (LayoutParams) textView.getLayoutParams();
                params.weight = textWeight;
                params.width = 0;
                textView.setLayoutParams(params);
            }
            if (drawableOrientation == 0) {
                addView(iconView);
                addView(textView);
            } else {
                addView(textView);
                addView(iconView);
            }
        } else {
            setOrientation(LinearLayout.VERTICAL);
            if (textWeight > 0) {
                LinearLayout.LayoutParams params = (LayoutParams) textView.getLayoutParams();
                params.weight = textWeight;
                params.height = 0;
                textView.setLayoutParams(params);
            }
            if (drawableOrientation == 1) {
                addView(iconView);
                addView(textView);
            } else {
                addView(textView);
                addView(iconView);
            }
        }

        // Runs last, so a 0 iconSize can be replaced by the drawable's intrinsic size, or the icon
        // hidden for -1 or 0.
        setIcon(iconResId);
    }

    /**
     * dipSize goes straight into the layout params, which are in pixels. The new width and height
     * are applied when setDrawablePadding calls setLayoutParams, and setIcon hides the icon again
     * if res is 0 or -1.
     */
    public void updateIcon(int dipSize, int padding, int res) {
        iconSize = dipSize;
        drawablePadding = padding;
        iconView.setVisibility(VISIBLE);
        iconView.getLayoutParams().width = iconSize;
        iconView.getLayoutParams().height = iconSize;
        setDrawablePadding(padding);
        setIcon(res);
    }

    /**
     * The gap is a margin on the side of the icon that faces the text. For example, padding 8 with
     * orientation 2 gives margins (8, 0, 0, 0), and with orientation 1 it gives (0, 0, 0, 8).
     */
    public void setDrawablePadding(int padding) {
        drawablePadding = padding;
        LinearLayout.LayoutParams iconParams = (LayoutParams) iconView.getLayoutParams();
        if ((drawableOrientation == 0) || (drawableOrientation == 2)) {
            if (drawableOrientation == 0) {
                iconParams.setMargins(0, 0, drawablePadding, 0);
            } else {
                iconParams.setMargins(drawablePadding, 0, 0, 0);
            }
        } else {
            if (drawableOrientation == 1) {
                iconParams.setMargins(0, 0, 0, drawablePadding);
            } else {
                iconParams.setMargins(0, drawablePadding, 0, 0);
            }
        }

        // Setting the params again makes the layout pick up the new margins.
        iconView.setLayoutParams(iconParams);
    }

    /**
     * iconResId changes only for a real id; 0 and -1 leave it unchanged and only hide the view.
     */
    public void setIcon(int res) {
        if ((res != 0) && (res != -1)) {
            iconResId = res;
            // Without a configured size, use the drawable's intrinsic size
            if (iconSize == 0 && res > 0) {
                Drawable drawable = AppCompatResources.getDrawable(getContext(), res);
                if (drawable != null) {
                    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                    layoutParams.width = drawable.getIntrinsicWidth();
                    layoutParams.height = drawable.getIntrinsicHeight();
                    iconView.setLayoutParams(layoutParams);
                }
            }
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(iconResId);
        } else {
            iconView.setVisibility(GONE);
        }
    }

    /**
     * Loads the image from a string through ImageUtils.show, and null or empty hides the icon.
     * With iconSize 0, the view switches to wrap_content with adjustViewBounds, so the loaded
     * image keeps its aspect ratio.
     */
    public void setIcon(String icon) {
        if (TextUtils.isEmpty(icon)) {
            iconView.setVisibility(GONE);
        } else {
            if (iconSize == 0 && !TextUtils.isEmpty(icon)) {
                iconView.setAdjustViewBounds(true);
                ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                iconView.setLayoutParams(layoutParams);
            }
            iconView.setVisibility(VISIBLE);
            ImageUtils.show(iconView, icon);
        }
    }

    public AppCompatImageView getIcon() {
        return iconView;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public AppCompatTextView getTextView() {
        return textView;
    }

    /**
     * Only stores the value. Children already added keep their order and layout orientation, and
     * only later setDrawablePadding calls use the new value.
     */
    public void setDrawableOrientation(int orientation) {
        drawableOrientation = orientation;
    }

    /**
     * Goes through IconTextView.setText, so empty text or "0" shows defaultText or hides the text
     * view.
     */
    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * Takes the size in sp, whereas the attribute value is applied in pixels; for example, 14
     * becomes 14sp scaled by the user's font scale.
     */
    public void setTextSize(float size) {
        textSize = size;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Non-static inner class, so its overrides can read the outer defaultText and fontType.
     */
    private class IconTextView extends AppCompatTextView {
        public IconTextView(Context context) {
            super(context);
        }

        // Empty text or "0" falls back to the default text; the view hides when nothing is left
        @Override
        public void setText(CharSequence text, TextView.BufferType type) {
            if (("0").equals(text) || TextUtils.isEmpty(text)) {
                text = defaultText;
            }
            super.setText(text, type);
            // Checks the value after the fallback, so a null defaultText hides the view.
            if (TextUtils.isEmpty(text)) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        }

        @Override
        public void setTypeface(Typeface tf) {
            // Replaces any typeface passed in, including the bold one set for textStyle 2.
            // fontType 0 loads dinish_bold and any other value except -1 loads
            // dinish_expanded_bold, each from fonts/<name>.otf.
            if (fontType != -1) {
                String fontName = fontType == 0 ? "dinish_bold" : "dinish_expanded_bold";
                tf = Typeface.createFromAsset(getContext().getAssets(),
                        "fonts/" + fontName + ".otf");
            }
            super.setTypeface(tf);
        }
    }
}
