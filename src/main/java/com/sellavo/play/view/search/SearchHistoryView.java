/*
 * Shows search-history strings as outlined single-line chips in a FlexboxLayout, collapsing them
 * to the first two lines with a trailing more icon. setItems first adds every chip. After layout,
 * it reads the flexbox's lines to count how many items fit in two rows. If some do not fit, it
 * redraws one fewer chip than that count plus the more icon, which restores the full list on tap.
 * Chip taps and the clear button report through the SearchKeywordListener given to
 * setOnHistoryListener.
 */
package com.sellavo.play.view.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.view.BindingView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.databinding.ViewSearchHistoryBinding;
import com.sellavo.play.ui.search.SearchKeywordListener;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryView extends BindingView<ViewSearchHistoryBinding> {
    private SearchKeywordListener historyListener;
    /**
     * Full list from the last setItems call, kept by reference; visibleItems is either a subList
     * view of it or the same list.
     */
    private List<String> allItems;
    private List<String> visibleItems;

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(AttributeSet attrs) {
        // The clear button calls the listener directly, so setOnHistoryListener must have been
        // called before it can be tapped.
        binding.clear.setOnClickListener(this::onClearClick);
    }


    public void setItems(List<String> lists) {
        getLogTag().debug("刷新测试：搜索历史记录" + JsonUtils.object2json(lists));
        if (ListUtils.isEmpty(lists)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        allItems = lists;
        visibleItems = new ArrayList<>();

        // Every chip is added first so the flexbox can measure them; the collapse check is posted
        // so it runs after that layout has produced flex lines.
        renderAllItems();
        binding.flexboxLayout.post(this::layoutHistory);
    }

    /**
     * 按前两行计算可显示的条目，超出时只显示前两行并追加更多按钮
     */
    private void layoutHistory() {
        computeVisibleRows();
        // Collapses only when the first two lines hold fewer items than the full list. For
        // example, 10 items laid out 3 + 4 + 3 give 7 visible, which triggers it.
        if (allItems.size() > visibleItems.size()) {
            renderLimitedRows();
        } else {
            getLogTag().debug("搜索历史：总数量没有超出2行，忽略");
        }
    }

    private void renderAllItems() {
        binding.flexboxLayout.removeAllViews();
        for (String item : allItems) {
            binding.flexboxLayout.addView(createHistoryView(item), createItemParams(false));
        }
    }

    private void renderLimitedRows() {
        if (ListUtils.isEmpty(visibleItems)) {
            return;
        }
        binding.flexboxLayout.removeAllViews();
        if (visibleItems.size() == 1) {
            binding.flexboxLayout.addView(createHistoryView(visibleItems.get(0)), createItemParams(false));
        } else {
            // The last fitting chip is dropped to make room for the more icon, so 7 fitting items
            // show 6 chips plus the icon.
            for (String item : visibleItems.subList(0, visibleItems.size() - 1)) {
                binding.flexboxLayout.addView(createHistoryView(item), createItemParams(false));
            }
        }
        binding.flexboxLayout.addView(getMoreView(), createItemParams(true));
    }

    private void computeVisibleRows() {
        List<FlexLine> flexLines = binding.flexboxLayout.getFlexLines();
        int count = 0;
        // Sums the item counts of the first two lines only; later lines are just logged.
        for (int i = 0; i < flexLines.size(); i++) {
            FlexLine flexLine = flexLines.get(i);
            getLogTag().debug("搜索历史：第" + (i + 1) + "行，数量:" + flexLine.getItemCount());
            if (i < 2) {
                count += flexLine.getItemCount();
            }
        }
        // A count of 0 or 1 keeps the whole list, so layoutHistory sees no overflow and nothing
        // collapses.
        if (count > 1) {
            visibleItems = allItems.subList(0, count);
        } else {
            visibleItems = allItems;
        }
    }

    private View getMoreView() {
        ImageView view = new ImageView(getContext());
        view.setImageResource(R.drawable.ico_more_records);
        view.setOnClickListener(this::onMoreClick);
        return view;
    }

    /**
     * Text chips get wrap-content width and the more icon a fixed 30dp square; both are 30dp tall
     * with 8dp right and bottom gaps.
     */
    private FlexboxLayout.LayoutParams createItemParams(boolean more) {
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(30));
        if (more) {
            params = new FlexboxLayout.LayoutParams(DensityUtils.dp2px(30), DensityUtils.dp2px(30));
        }
        params.bottomMargin = DensityUtils.dp2px(8);
        params.rightMargin = DensityUtils.dp2px(8);
        return params;
    }

    private View createHistoryView(String item) {
        KipoTextView view = new KipoTextView(getContext());
        view.setText(item);
        view.setPadding(DensityUtils.dp2px(12), DensityUtils.dp2px(5), DensityUtils.dp2px(12), DensityUtils.dp2px(5));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColorId(R.color.text_2level);
        // Single line with an end ellipsis, so a long entry stays one chip high instead of
        // wrapping inside it.
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dp2px(15))
                .setStrokeWidth(1)
                .setStrokeColor(getColor(R.color.outline))
                .setSolidColor(0)
                .build();
        view.setBackground(drawable);
        view.setOnClickListener(v -> onHistoryClick(item, v));
        return view;
    }

    private void onHistoryClick(String item, View view) {
        // An empty string or an unset listener makes the tap do nothing.
        if (historyListener != null && !TextUtils.isEmpty(item)) {
            historyListener.onKeywordSelected(item);
        }
    }

    private void onMoreClick(View view) {
        // Re-adds every chip without posting layoutHistory again, so the list stays expanded until
        // the next setItems.
        renderAllItems();
    }

    private void onClearClick(View view) {
        historyListener.onHistoryCleared();
    }

    public void setOnHistoryListener(SearchKeywordListener listener) {
        historyListener = listener;
    }
}
