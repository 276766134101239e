/*
 * Rebuilds a wrapping row of tag labels on each call to setTags, removing the earlier labels
 * first, so each call replaces the row rather than adding to it. Each label is a plain TextView
 * with a small rounded gray background. The line limit goes to FlexboxLayout's maxLine, which
 * keeps labels beyond that line from showing.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.model.entity.Tag;

import java.util.List;

/**
 * A game's tags as small rounded labels, wrapped onto at most the given number of lines; tags
 * that do not fit are left out. An empty list hides the view.
 */
public class TagsView extends FlexboxLayout {

    public TagsView(Context context) {
        this(context, null);
    }

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setTags(List<Tag> tags) {
        setTags(tags, 1);
    }

    public void setTags(List<Tag> tags, int maxLines) {
        removeAllViews();
        // A limit of 0 or less means no limit; the one-argument setTags asks for a single line.
        setMaxLine(maxLines > 0 ? maxLines : NOT_SET);
        // A null or empty list hides the view; a list whose tags are all null or untitled still
        // makes it visible, with no labels.
        if (tags == null || tags.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int gap = DensityUtils.dp2px(4.0F);
        for (Tag tag : tags) {
            if (tag == null || tag.getTitle() == null || tag.getTitle().isEmpty()) {
                continue;
            }
            TextView label = new TextView(getContext());
            label.setText(tag.getTitle());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.text_3level));
            // Vertical padding is a quarter of the 4 dp gap, horizontal padding the full gap.
            label.setPadding(gap, gap / 4, gap, gap / 4);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(DensityUtils.dp2px(2.0F));
            bg.setColor(ContextCompat.getColor(getContext(), R.color.gray_bg));
            label.setBackground(bg);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The end and bottom margins space labels along a line and between lines.
            lp.setMarginEnd(gap);
            lp.bottomMargin = gap;
            addView(label, lp);
        }
    }
}
