package com.sellavo.play.arch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.view.layout.ViewPagerRecyclerView2;

import java.util.ArrayList;

/**
 * A list page's body: a RecyclerView inside a SmartRefreshLayout, a loading spinner for the
 * first load and a go-to-top button that appears after scrolling down a screen's height (when
 * enabled, the default).
 */
public class ItemsView extends FrameLayout {

    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final ImageView gotoTopView;
    private final ProgressBar loadingView;
    private boolean gotoTopEnable = true;
    private boolean initialized;

    public ItemsView(Context context) {
        this(context, null);
    }

    public ItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SmartRefreshLayout(context);
        // Pages inside the home pagers cast the list to this type to hand drags to their pager.
        recyclerView = new ViewPagerRecyclerView2(context, null);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        int loading = DensityUtils.dp2px(40.0F);
        addView(loadingView, new LayoutParams(loading, loading, Gravity.CENTER));

        gotoTopView = new ImageView(context);
        gotoTopView.setImageResource(android.R.drawable.arrow_up_float);
        gotoTopView.setVisibility(GONE);
        gotoTopView.setOnClickListener(v -> scrollToTop());
        int size = DensityUtils.dp2px(40.0F);
        LayoutParams topLp = new LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        int margin = DensityUtils.dp2px(16.0F);
        topLp.setMargins(margin, margin, margin, margin);
        addView(gotoTopView, topLp);
        init();
    }

    /**
     * Gives the list a vertical layout manager if it has none and starts watching the scroll for
     * the go-to-top button. Safe to call more than once.
     */
    public void init() {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (initialized) {
            return;
        }
        initialized = true;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                updateGotoTop();
                if (loadingView.getVisibility() == VISIBLE && rv.getChildCount() > 0) {
                    hideLoading();
                }
            }
        });
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (loadingView.getVisibility() == VISIBLE && recyclerView.getChildCount() > 0) {
                hideLoading();
            }
        });
    }

    public void setup() {
        init();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setGotoTopEnable(boolean enable) {
        gotoTopEnable = enable;
        updateGotoTop();
    }

    public void setGotoTopMarginBottom(int margin) {
        LayoutParams lp = (LayoutParams) gotoTopView.getLayoutParams();
        lp.bottomMargin = margin;
        gotoTopView.setLayoutParams(lp);
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
        gotoTopView.setVisibility(GONE);
    }

    /**
     * Starts the pull-to-refresh, as if the user had pulled the list.
     */
    public void refresh() {
        refreshLayout.autoRefresh();
    }

    /**
     * Spinner over the list until the first rows are laid out.
     */
    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    /**
     * Empties the list's adapter when it is a BaseQuickAdapter.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void clearItems() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).setList(new ArrayList<>());
        }
    }

    private void updateGotoTop() {
        boolean show = gotoTopEnable && recyclerView.computeVerticalScrollOffset() > getHeight();
        gotoTopView.setVisibility(show ? VISIBLE : GONE);
    }
}
