/*
 * Rebuilds the row from scratch on each setPrizes call: old labels are removed, one outlined label
 * is added per item with a non-empty name, and the view is shown only if at least one label was
 * added. The two setPrizes overloads differ only in item type and in how a tap is handled; both
 * build their labels through addLabel.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.model.entity.Prize;
import com.sellavo.play.model.entity.gamedetail.detail.PrizeInfo;

import java.util.List;

import app.action.ActionDispatcher;

/**
 * A game's gifts and rewards as a row of small labels. List rows pass their Prize items and get
 * the tapped one back through the item listener; the detail page passes PrizeInfo items, whose
 * tap opens the item's own action. Nothing to show hides the view.
 */
public class PrizeView extends LinearLayout {

    /**
     * Read when a label is tapped, so it may be set before or after setPrizes; used only by the
     * Prize overload.
     */
    private OnPrizeClickListener itemClickListener;

    public PrizeView(Context context) {
        this(context, null);
    }

    public PrizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnItemClickListener(OnPrizeClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setPrizes(List<Prize> prizes) {
        // Clearing first keeps a reused row from piling up labels across binds.
        removeAllViews();
        if (prizes == null || prizes.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        for (Prize prize : prizes) {
            // Nameless items get no label; e.g. two items without names leave no children and the
            // view is hidden below.
            if (prize == null || TextUtils.isEmpty(prize.getName())) {
                continue;
            }
            TextView label = addLabel(prize.getName());
            label.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // Each label's lambda holds its own prize, so the tap reports that item.
                    itemClickListener.onPrizeClick(prize);
                }
            });
        }
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    /**
     * clickable false shows the labels only, as on the visitor pages.
     */
    public void setPrizes(List<PrizeInfo> prizes, boolean clickable) {
        removeAllViews();
        if (prizes == null || prizes.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        for (PrizeInfo prize : prizes) {
            if (prize == null || TextUtils.isEmpty(prize.getName())) {
                continue;
            }
            TextView label = addLabel(prize.getName());
            // A label gets no click handler when clickable is false or the item has no skip
            // action.
            if (clickable && prize.getSkip() != null) {
                label.setOnClickListener(v -> ActionDispatcher.openAction(prize.getSkip()));
            }
        }
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    private TextView addLabel(String name) {
        TextView label = new TextView(getContext());
        label.setText(name);
        label.setSingleLine();
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_dark));
        int pad = DensityUtils.dp2px(4.0F);
        // Vertical padding is a quarter of the horizontal, e.g. 12 px at the sides and 3 px top
        // and bottom when 4 dp is 12 px.
        label.setPadding(pad, pad / 4, pad, pad / 4);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DensityUtils.dp2px(2.0F));
        // Only a thin outline is drawn, with no fill, in the same colour as the text.
        bg.setStroke(DensityUtils.dp2px(0.5F), ContextCompat.getColor(getContext(), R.color.primary_dark));
        label.setBackground(bg);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Every label, the last one included, gets this end margin to space it from the next.
        lp.setMarginEnd(pad);
        addView(label, lp);
        return label;
    }

    /**
     * Receives the tapped gift of a list row.
     */
    public interface OnPrizeClickListener {
        void onPrizeClick(Prize prize);
    }
}
