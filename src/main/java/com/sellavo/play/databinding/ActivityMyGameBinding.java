/*
 * Wraps an inflated activity_my_game tree with references to its tab strip and its pager, found
 * once in bind. inflate builds the tree and hands it to bind. A missing child throws with its id's
 * name, and the root must be a LinearLayout.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.PagerTabLayout;
import com.sellavo.play.R;

/**
 * Binding for activity_my_game: the tab strip and the pages of the my-games screen.
 */
public final class ActivityMyGameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A tab_layout of another class makes the assignment in bind fail with a ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public final PagerTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpager;

    private ActivityMyGameBinding(@NonNull LinearLayout rootView, @NonNull PagerTabLayout tabLayout,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding afterwards gives the root its layout
        // params from the parent either way; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyGameBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // tab_layout is checked before viewpager, so if both are absent only tab_layout is named.
        missingId: {
            id = R.id.tab_layout;
            PagerTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only with both children found; the root is cast to LinearLayout here.
            return new ActivityMyGameBinding((LinearLayout) rootView, tabLayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
