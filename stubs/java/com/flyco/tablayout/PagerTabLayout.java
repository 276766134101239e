package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

import java.util.List;

import app.widget.TabClickListener;

/**
 * Stand-in for the tab strip {@code PagerTabLayout} of the FlycoTabLayout line
 * (com.flyco.tablayout), which the served flycoTabLayout build lacks; its
 * {@link SlidingTabLayout} only follows the old ViewPager. This one is a horizontally scrolling
 * row of title tabs kept in step with a {@link ViewPager2}: a tab click moves the pager, a page
 * change selects the tab, and a rounded indicator under the titles follows the scroll. Each tab is
 * the library's own {@code layout_tab}, so it carries a title view and a message tip.
 */
public class PagerTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int UNSELECTED_COLOR = 0xFF999999;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private final int tabPadding;
    private final int indicatorWidth;
    private final int indicatorHeight;
    /** The theme's primary text colour, so the selected title reads in day and night themes. */
    private final int selectedColor;

    private ViewPager2 viewPager;
    private ViewPager2.OnPageChangeCallback pageCallback;
    private TabClickListener tabClickExtraListener;
    private int currentTab;
    /** Page the pager is scrolled from and how far towards the next one, for the indicator. */
    private int scrollPosition;
    private float scrollOffset;
    private int showNewPosition = -1;

    public PagerTabLayout(Context context) {
        this(context, null);
    }

    public PagerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        tabPadding = dp(12);
        indicatorWidth = dp(16);
        indicatorHeight = dp(3);
        indicatorPaint.setColor(themeColor(context, android.R.attr.colorAccent, SELECTED_COLOR));
        selectedColor = themeColor(context, android.R.attr.textColorPrimary, SELECTED_COLOR);
    }

    /**
     * Builds one tab per title and follows {@code pager}. Titles and pages share positions, so
     * the lists should be the same length. Calling it again replaces the tabs.
     */
    public void setViewPager(ViewPager2 pager, List<? extends CharSequence> titles) {
        if (viewPager != null && pageCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        viewPager = pager;
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            addTab(i, titles.get(i));
        }
        currentTab = Math.min(pager.getCurrentItem(), Math.max(titles.size() - 1, 0));
        scrollPosition = currentTab;
        scrollOffset = 0f;
        if (showNewPosition >= 0) {
            setShowNewPosition(showNewPosition);
        }
        updateTabSelection();
        pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                scrollToCurrentTab();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        };
        pager.registerOnPageChangeCallback(pageCallback);
    }

    private void addTab(final int position, CharSequence title) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, tabsContainer, false);
        TextView titleView = tabView.findViewById(R.id.tv_tab_title);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The tip sits at the title's top right corner.
        View tip = tabView.findViewById(R.id.rtv_msg_tip);
        RelativeLayout.LayoutParams tipParams = (RelativeLayout.LayoutParams) tip.getLayoutParams();
        tipParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_tab_title);
        tipParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_tab_title);
        tip.setLayoutParams(tipParams);
        tabView.setPadding(tabPadding, 0, tabPadding, 0);
        tabView.setMinimumHeight(dp(40));
        tabView.setOnClickListener(v -> onTabClicked(position));
        tabsContainer.addView(tabView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void onTabClicked(int position) {
        // The extra listener sees the click before the selection changes and may refuse it.
        if (tabClickExtraListener != null && !tabClickExtraListener.onTabClick(position)) {
            return;
        }
        setCurrentTab(position, true);
    }

    /**
     * Selects {@code tab} and moves the pager there, scrolling smoothly or jumping.
     */
    public void setCurrentTab(int tab, boolean smoothScroll) {
        if (tab < 0 || tab >= getTabCount()) {
            return;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(tab, smoothScroll);
        }
        selectTab(tab);
    }

    private void selectTab(int position) {
        currentTab = position;
        if (!(viewPager != null && viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE)) {
            scrollPosition = position;
            scrollOffset = 0f;
        }
        // The "new" mark goes once its tab has been seen.
        if (position == showNewPosition && position < getTabCount()) {
            getTabView(position).findViewById(R.id.rtv_msg_tip).setVisibility(GONE);
            showNewPosition = -1;
        }
        updateTabSelection();
        scrollToCurrentTab();
        invalidate();
    }

    private void updateTabSelection() {
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            boolean selected = i == currentTab;
            title.setTextColor(selected ? selectedColor : UNSELECTED_COLOR);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /** Keeps the tab under the indicator centred where the strip can scroll. */
    private void scrollToCurrentTab() {
        if (scrollPosition >= getTabCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(scrollPosition);
        int center = tab.getLeft() + tab.getWidth() / 2;
        if (scrollOffset > 0f && scrollPosition + 1 < getTabCount()) {
            View next = tabsContainer.getChildAt(scrollPosition + 1);
            center += Math.round((next.getLeft() + next.getWidth() / 2 - center) * scrollOffset);
        }
        scrollTo(center - getWidth() / 2, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollPosition >= getTabCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(scrollPosition);
        float center = tab.getLeft() + tab.getWidth() / 2f;
        if (scrollOffset > 0f && scrollPosition + 1 < getTabCount()) {
            View next = tabsContainer.getChildAt(scrollPosition + 1);
            center += (next.getLeft() + next.getWidth() / 2f - center) * scrollOffset;
        }
        float bottom = getHeight() - getPaddingBottom() - dp(2);
        indicatorRect.set(center - indicatorWidth / 2f, bottom - indicatorHeight,
                center + indicatorWidth / 2f, bottom);
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2f, indicatorHeight / 2f, indicatorPaint);
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** The whole tab, built from the library's {@code layout_tab}. */
    public View getTabView(int tab) {
        return tabsContainer.getChildAt(tab);
    }

    public TextView getTitleView(int tab) {
        return getTabView(tab).findViewById(R.id.tv_tab_title);
    }

    /**
     * Marks the tab at {@code position} as new with a dot until that tab is selected. It may be
     * called before the tabs exist; the mark then appears when they are built.
     */
    public void setShowNewPosition(int position) {
        showNewPosition = position;
        if (position >= 0 && position < getTabCount() && position != currentTab) {
            UnreadMsgUtils.show((MsgView) getTabView(position).findViewById(R.id.rtv_msg_tip), 0);
        }
    }

    /**
     * Called on each tab click before the tab is selected; when it returns false the selection
     * stays where it is.
     */
    public void setTabClickExtraListener(TabClickListener listener) {
        tabClickExtraListener = listener;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** The theme's colour for {@code attr}: a plain colour, or a colour list's default. */
    private static int themeColor(Context context, int attr, int fallback) {
        TypedArray values = context.obtainStyledAttributes(new int[] {attr});
        int color = values.getColor(0, fallback);
        values.recycle();
        return color;
    }
}
