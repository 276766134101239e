/*
 * Row view built on a view binding. initView reads the title, subtitle and hint with their colours
 * and sizes, an optional icon and an arrow flag from XML attributes into fields, then refreshViews
 * pushes those fields into the icon, title, subTitle, hint and arrow views. After that, the
 * chained setters change the hint view directly, and setHint and setContent also update the hint
 * field that getHint reads. An empty subtitle or hint hides its view rather than leaving a blank
 * line.
 */
package com.sellavo.play.arch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;

import app.view.BindingView;

import com.sellavo.play.arch.databinding.ViewMenuBinding;

import res.ColorIds;
import res.ImageResources;
import res.Styleables;

public class MenuView extends BindingView<ViewMenuBinding> {

    /**
     * initView overwrites both visibility flags, so these defaults apply only until it runs.
     */
    private boolean arrowVisible = true;

    private boolean iconVisible = true;

    private CharSequence title;

    @ColorInt
    private int titleColor;

    /**
     * Held in pixels: getDimension converts the attribute, and the 14sp default is converted with
     * the display metrics, e.g. 28px at a font scale density of 2.
     */
    @Dimension
    private float titleSize;

    private CharSequence subTitle;

    @ColorInt
    private int subTitleColor;

    @Dimension
    private float subTitleSize;

    private CharSequence hint;

    @ColorInt
    private int hintColor;

    @Dimension
    private float hintSize;

    private int iconRes;

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the superclass constructor, once binding is available for refreshViews.
        initView(attrs);
    }

    @Override
    public void initView(AttributeSet attrs) {
        // Passing 0 for both style arguments reads only what is set on the element or its style;
        // anything missing falls back to the defaults below.
        TypedArray ty = getContext().obtainStyledAttributes(attrs, Styleables.MENU_VIEW, 0, 0);
        title = ty.getString(Styleables.TITLE);
        titleSize = ty.getDimension(Styleables.TITLE_SIZE,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        titleColor = ty.getColor(Styleables.TITLE_COLOR, getResources().getColor(ColorIds.TITLE_TEXT));
        subTitle = ty.getString(Styleables.SUB_TITLE);
        subTitleSize = ty.getDimension(Styleables.SUB_TITLE_SIZE,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        subTitleColor = ty.getColor(Styleables.SUB_TITLE_COLOR, getResources().getColor(ColorIds.SUB_TITLE_TEXT));
        hintSize = ty.getDimension(Styleables.HINT_SIZE,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        hintColor = ty.getColor(Styleables.HINT_COLOR, getResources().getColor(ColorIds.HINT_TEXT));
        hint = ty.getString(Styleables.HINT);
        // The icon shows only when the attribute is present; otherwise iconRes stays 0 and the
        // icon is hidden. DEFAULT_ICON is used only if the attribute is present but is not a
        // resource reference.
        if (ty.hasValue(Styleables.ICON)) {
            iconRes = ty.getResourceId(Styleables.ICON, ImageResources.DEFAULT_ICON);
            iconVisible = true;
        } else {
            iconVisible = false;
        }
        arrowVisible = ty.getBoolean(Styleables.ARROW_VISIBLE, true);
        // Recycled before refreshViews, which reads only the copied fields.
        ty.recycle();
        refreshViews();
    }

    private void refreshViews() {
        if (iconVisible) {
            binding.icon.setImageResource(iconRes);
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }
        binding.title.setText(title);
        binding.title.setTextColor(titleColor);
        // The sizes are already in pixels, so COMPLEX_UNIT_PX keeps them from being scaled again.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        if (TextUtils.isEmpty(subTitle)) {
            binding.subTitle.setVisibility(View.GONE);
        } else {
            binding.subTitle.setText(subTitle);
            binding.subTitle.setTextColor(subTitleColor);
            binding.subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize);
            binding.subTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(hint)) {
            binding.hint.setVisibility(View.GONE);
        } else {
            binding.hint.setText(hint);
            binding.hint.setTextColor(hintColor);
            binding.hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
            binding.hint.setVisibility(View.VISIBLE);
        }
        binding.arrow.setVisibility(arrowVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Resolves a colour resource id and changes only the view; the hintColor field keeps its XML
     * value.
     */
    public MenuView setHintColor(int colorId) {
        binding.hint.setTextColor(getResources().getColor(colorId));
        return this;
    }

    public MenuView setHintRes(int resId) {
        return setHint(getContext().getString(resId));
    }

    /**
     * Null or empty text is ignored and the previous hint stays visible; setContent is the way to
     * clear it.
     */
    public MenuView setHint(CharSequence hint) {
        if (!TextUtils.isEmpty(hint)) {
            this.hint = hint;
            binding.hint.setText(hint);
            binding.hint.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Sets the value shown on the right (the hint text). Unlike setHint, null or empty text
     * clears it and hides the view.
     */
    public MenuView setContent(CharSequence content) {
        this.hint = content;
        binding.hint.setText(content);
        binding.hint.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MenuView setContentRes(int resId) {
        return setContent(getContext().getString(resId));
    }

    /**
     * Takes a color resource id, as setHintColor does.
     */
    public MenuView setContentColor(int colorId) {
        return setHintColor(colorId);
    }

    /**
     * Shows the formatted cache size, e.g. "12.5MB", as the value.
     */
    public MenuView setCacheSize(String size) {
        return setContent(size);
    }

    public String getHint() {
        // Never returns null: a null or empty hint gives an empty string.
        return TextUtils.isEmpty(hint) ? "" : hint.toString();
    }
}
