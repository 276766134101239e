/*
 * Builds a row of equal-width tabs at runtime and records the selected tab in currentItem, which
 * drives the tab look, the listener and the pager. addTab appends a tab and selects the first one
 * without notifying. A tap goes through onTabClick, which may open login instead; otherwise
 * setCurrentItem moves the bound pager and calls select. Page changes from the pager also end in
 * select, which ignores a repeat of the current index, so a tap that turns the pager reports
 * onTabSelected once.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.ui.login.LoginActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import user.UserManager;

/**
 * The main page's bottom tab bar. Each tab has an icon (animated from its Lottie asset when the
 * tab is selected, if the asset is packaged), a title and a red dot. It keeps a ViewPager2 in
 * step in both directions. The message tab needs a signed-in user: tapping it while signed out
 * opens the login page and reports onLoginRequired instead of switching.
 */
public class MainBottomView extends LinearLayout {

    /**
     * Index of the message tab, the one that needs login.
     */
    private static final int LOGIN_TAB = 2;

    /**
     * One entry per added tab, in bar order; a tab's index here is the position used by the pager,
     * the listener and setTipVisible.
     */
    private final List<Tab> tabs = new ArrayList<>();

    private ViewPager2 viewPager;

    private TabListener tabListener;

    /**
     * -1 until the first tab is added; after that always a valid index into tabs, since select
     * stores only in-range indexes and tabs are never removed.
     */
    private int currentItem = -1;

    public MainBottomView(Context context) {
        this(context, null);
    }

    public MainBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Appends a tab. lottieAsset is the animation file under assets played on selection.
     */
    public void addTab(@StringRes int titleRes, String lottieAsset, @DrawableRes int iconRes) {
        Context context = getContext();
        // Taken before the tab is added, so the click lambdas below keep this tab's fixed
        // position, e.g. 0 for the first tab.
        int index = tabs.size();

        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);

        FrameLayout iconFrame = new FrameLayout(context);
        LottieAnimationView icon = new LottieAnimationView(context);
        icon.setImageResource(iconRes);
        int size = DensityUtils.dp2px(24.0F);
        iconFrame.addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        View dot = new View(context);
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(ContextCompat.getColor(context, R.color.red));
        dot.setBackground(dotShape);
        dot.setVisibility(GONE);
        int dotSize = DensityUtils.dp2px(8.0F);
        iconFrame.addView(dot, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.END | Gravity.TOP));
        item.addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setText(titleRes);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        title.setGravity(Gravity.CENTER);
        item.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Zero width with weight 1 splits the bar evenly, e.g. four tabs each get a quarter.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        addView(item, lp);

        // An asset name that is not packaged is stored as null, which makes showTab fall back to
        // the static icon.
        Tab tab = new Tab(icon, title, dot, iconRes, hasAsset(lottieAsset) ? lottieAsset : null);
        tabs.add(tab);
        item.setOnClickListener(v -> onTabClick(index));
        item.setOnLongClickListener(v -> {
            if (tabListener != null) {
                tabListener.onTabLongPress(index);
            }
            return true;
        });
        showTab(tab, false);
        // Only the first added tab is selected here, without onTabSelected; later tabs start
        // unselected.
        if (currentItem < 0) {
            select(0, false);
        }
    }

    /**
     * Ties the bar to the pager: paging selects the tab and a tab click turns the page.
     */
    public void bindViewPager(ViewPager2 pager) {
        this.viewPager = pager;
        // Registered before the sync below, so the pager's resulting page event reaches select,
        // which ignores it because the index is already current.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position, true);
            }
        });
        // A tab chosen before binding, such as the default tab 0, moves the pager to it without
        // animation.
        if (currentItem >= 0 && pager.getCurrentItem() != currentItem) {
            pager.setCurrentItem(currentItem, false);
        }
    }

    public int getItemCount() {
        return tabs.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Out-of-range indexes are ignored, leaving both the bar and the pager unchanged.
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        // Without a bound pager only the bar changes. If the pager reports the page change,
        // whichever select runs first notifies and the other returns early.
        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
        }
        select(index, true);
    }

    public void setOnTabListener(TabListener listener) {
        this.tabListener = listener;
    }

    public void setTipVisible(int index, boolean visible) {
        if (index >= 0 && index < tabs.size()) {
            tabs.get(index).dot.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void onTabClick(int index) {
        // Only taps meet this login check; setCurrentItem and paging can select the message tab
        // directly.
        if (index == LOGIN_TAB && !UserManager.getInstance().isLogin()) {
            if (tabListener != null) {
                // The listener hears first, then the login page opens; the selection stays as it
                // was.
                tabListener.onLoginRequired(index);
            }
            LoginActivity.openLogin();
            return;
        }
        setCurrentItem(index);
    }

    private void select(int index, boolean notify) {
        // A repeat of the current index returns here, so the listener is not told twice and a
        // playing animation is not restarted.
        if (index == currentItem || index < 0 || index >= tabs.size()) {
            return;
        }
        // The old tab is reset before currentItem moves, so one tab at a time looks selected.
        if (currentItem >= 0) {
            showTab(tabs.get(currentItem), false);
        }
        currentItem = index;
        showTab(tabs.get(index), true);
        if (notify && tabListener != null) {
            tabListener.onTabSelected(index);
        }
    }

    private void showTab(Tab tab, boolean selected) {
        int color = ContextCompat.getColor(getContext(), selected ? R.color.primary_dark : R.color.text_3level);
        tab.title.setTextColor(color);
        if (selected && tab.asset != null) {
            tab.icon.setAnimation(tab.asset);
            tab.icon.playAnimation();
        } else {
            // The static icon is set again because a selected tab's animation had replaced it;
            // setSelected lets a state-list icon show its selected state.
            tab.icon.cancelAnimation();
            tab.icon.setImageResource(tab.iconRes);
            tab.icon.setSelected(selected);
        }
    }

    private boolean hasAsset(String name) {
        if (name == null) {
            return false;
        }
        try {
            // Only the root of assets is listed, so a name inside a subfolder is not found and
            // counts as missing.
            String[] files = getContext().getAssets().list("");
            return files != null && Arrays.asList(files).contains(name);
        } catch (IOException e) {
            return false;
        }
    }

    private static final class Tab {
        final LottieAnimationView icon;
        final TextView title;
        final View dot;
        final int iconRes;
        final String asset;

        Tab(LottieAnimationView icon, TextView title, View dot, int iconRes, String asset) {
            this.icon = icon;
            this.title = title;
            this.dot = dot;
            this.iconRes = iconRes;
            this.asset = asset;
        }
    }

    /**
     * Tab events of the bar.
     */
    public interface TabListener {

        void onTabSelected(int position);

        void onTabLongPress(int position);

        /**
         * The tapped tab needs login; the login page has been opened instead of switching.
         */
        void onLoginRequired(int position);
    }
}
