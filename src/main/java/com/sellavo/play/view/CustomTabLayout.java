/*
 * A row of tabs built from a list of TabBean, each tab inflated from a layout and styled from
 * attributes with selected and unselected text colors, text sizes, backgrounds and icons. Setup
 * rebuilds every tab and selects the first one. When a ViewPager2 is given, setup keeps the pager
 * and the tabs in step both ways: a page change selects the tab and is passed on to an optional
 * outside callback, and selecting a tab moves the pager. A click reports its index to an optional
 * listener before the tabs are restyled. setCurrentItem indexes into the tab list, so setup must
 * run before it.
 */
package com.sellavo.play.view;

import app.common.BackgroundDrawables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.model.entity.message.TabBean;

import java.util.ArrayList;
import java.util.List;

public class CustomTabLayout extends LinearLayout {

    private int selectedTextColor;
    private int unselectedTextColor;
    private int selectedBgColor;
    private int unselectedBgColor;
    private float selectedTextSize;
    private float unselectedTextSize;
    private int cornerRadius;
    private int tabSpacing;
    private int tabPadding;

    /**
     * Set only by setCurrentItem, and returned by getCurrentItem only when no pager is bound. Tab
     * clicks restyle the tabs but leave this value unchanged.
     */
    private int currentIndex = 0;

    /**
     * Tab views in list order, null until the first setup; each holds its TabBean as its tag.
     */
    private List<View> tabViews;
    private ViewPager2 viewPager;
    /**
     * Outside callback supplied by the caller and relayed from pagerCallback.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Internal callback registered on viewPager, kept so that the next setup can unregister it.
     */
    private ViewPager2.OnPageChangeCallback pagerCallback;
    private OnTabClickListener tabClickListener;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        initAttributes(context, attrs);
    }

    /**
     * Indices are positions in R.styleable.CustomTabLayout. Colors default to 0 (fully
     * transparent), and every size default goes through sp2px.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
        selectedTextColor = array.getColor(R.styleable.CustomTabLayout_customTabLayout_selectedTextColor, 0);
        unselectedTextColor = array.getColor(R.styleable.CustomTabLayout_customTabLayout_unselectedTextColor, 0);
        selectedBgColor = array.getColor(R.styleable.CustomTabLayout_customTabLayout_selectedBgColor, 0);
        unselectedBgColor = array.getColor(R.styleable.CustomTabLayout_customTabLayout_unselectedBgColor, 0);
        selectedTextSize = array.getDimension(R.styleable.CustomTabLayout_customTabLayout_selectedTextSize, DensityUtils.sp2px(13));
        unselectedTextSize = array.getDimension(R.styleable.CustomTabLayout_customTabLayout_unselectedTextSize, DensityUtils.sp2px(13));
        cornerRadius = array.getDimensionPixelSize(R.styleable.CustomTabLayout_customTabLayout_cornerRadius, DensityUtils.sp2px(6));
        tabPadding = array.getDimensionPixelSize(R.styleable.CustomTabLayout_customTabLayout_tabPadding, DensityUtils.sp2px(12));
        tabSpacing = array.getDimensionPixelSize(R.styleable.CustomTabLayout_customTabLayout_tabSpacing, DensityUtils.sp2px(8));
        array.recycle();
    }

    public void setTabList(List<TabBean> tabList) {
        setupWithViewPager(null, tabList);
    }

    public void setupWithViewPager(ViewPager2 viewPager, List<TabBean> tabList) {
        // Detaches from the previous pager first, so its callback stops driving views that are
        // about to be removed.
        if (this.viewPager != null && pagerCallback != null) {
            this.viewPager.unregisterOnPageChangeCallback(pagerCallback);
        }
        this.viewPager = null;
        pagerCallback = null;
        removeAllViews();
        tabViews = new ArrayList<>(tabList.size());
        for (int i = 0; i < tabList.size(); i++) {
            TabBean bean = tabList.get(i);
            View tabItemView = View.inflate(getContext(), R.layout.custom_tab_view, null);
            tabItemView.setTag(bean);
            // Only tabs other than the last get params with an end margin, so the spacing falls
            // between tabs; the last tab keeps the layout's default params.
            if (i != tabList.size() - 1) {
                LayoutParams tabItemLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tabItemLp.setMarginEnd(tabSpacing);
                tabItemView.setLayoutParams(tabItemLp);
            }
            // Each tab gets its own background drawable, so selectTab can recolor one tab without
            // changing the others.
            Drawable background = BackgroundDrawables.createRounded(unselectedBgColor, cornerRadius);
            tabItemView.setBackground(background);
            final int index = i;
            tabItemView.setOnClickListener(v -> onTabClick(index, v));
            addView(tabItemView);
            tabViews.add(tabItemView);
        }
        // The first tab is selected while viewPager is still null, so this step does not move any
        // pager.
        if (tabViews.size() > 0) {
            selectTab(tabViews.get(0));
        }
        if (viewPager != null) {
            this.viewPager = viewPager;
            pagerCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // A page change selects the matching tab, and selectTab sets the pager to that
                    // same index. Only then does the outside callback receive the position.
                    setCurrentItem(position);
                    if (pageChangeCallback != null) {
                        pageChangeCallback.onPageSelected(position);
                    }
                }
            };
            viewPager.registerOnPageChangeCallback(pagerCallback);
        }
    }

    /**
     * Same as {@link #setupWithViewPager(ViewPager2, List)}.
     */
    public void bindViewPager(ViewPager2 viewPager, List<TabBean> tabList) {
        setupWithViewPager(viewPager, tabList);
    }

    /**
     * Same as {@link #setTabList(List)}.
     */
    public void setTabs(List<TabBean> tabList) {
        setTabList(tabList);
    }

    public int getCurrentItem() {
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return currentIndex;
    }

    public void setCurrentItem(int index) {
        currentIndex = index;

        // Throws if setup has not run or if index is outside the tab list.
        selectTab(tabViews.get(index));
    }

    public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        this.pageChangeCallback = callback;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    private void onTabClick(int index, View v) {
        // The listener receives the index before the tabs are restyled and the pager is moved.
        if (tabClickListener != null) {
            tabClickListener.onTabSelected(index);
        }
        selectTab(v);
    }

    /**
     * Restyles every tab, not just the old and the new one. Titles are set again, the matching
     * view gets the selected icon, color, size and background, and all others get the unselected
     * ones. Returns the matching index, or 0 when no tab matches; for example, with three tabs and
     * the second clicked, it returns 1 and sets the pager to 1.
     */
    private int selectTab(View tabItemView) {
        int selectedIndex = 0;
        for (int i = 0; i < tabViews.size(); i++) {
            View item = tabViews.get(i);
            TabBean tab = (TabBean) item.getTag();
            ImageView icon = item.findViewById(R.id.icon);
            KipoTextView title = item.findViewById(R.id.title);
            View redDot = item.findViewById(R.id.redDot);
            Drawable background = item.getBackground();

            title.setText(tab.getTitle());

            if (tabItemView == item) {
                selectedIndex = i;
                // A positive resource id wins; otherwise ImageUtils loads the icon from the URL.
                if (tab.getSelectedIconResId() > 0) {
                    icon.setImageResource(tab.getSelectedIconResId());
                } else {
                    ImageUtils.show(icon, tab.getSelectedIconUrl());
                }

                title.setTextColor(selectedTextColor);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);

                // The background color changes only when the background is a GradientDrawable.
                if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background).setColor(selectedBgColor);
                }
            } else {
                if (tab.getUnSelectIconResId() > 0) {
                    icon.setImageResource(tab.getUnSelectIconResId());
                } else {
                    ImageUtils.show(icon, tab.getUnSelectIconUrl());
                }
                title.setTextColor(unselectedTextColor);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background).setColor(unselectedBgColor);
                }
            }
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(selectedIndex);
        }
        return selectedIndex;
    }

    public interface OnTabClickListener {

        void onTabSelected(int index);
    }
}
