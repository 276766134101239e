/*
 * Binds the activity_collection layout, whose root is a LinearLayout, to five required children
 * found by id. The inflate overloads create the tree and hand it to bind. bind walks the ids in a
 * fixed order and stops at the first one not found, throwing a NullPointerException that names it;
 * otherwise it returns a binding whose public fields are all set. Callers read the views straight
 * from those fields, and getRoot gives the top view to display.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.PagerTabLayout;
import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.IconView;

public final class ActivityCollectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout action;

    @NonNull
    public final KipoTextView delete;

    @NonNull
    public final IconView selectAll;

    /**
     * The id tab_layout is shared with other layouts, but here it must resolve to a
     * PagerTabLayout; a view of another class under that id would fail on assignment in bind, not
     * with the missing-view message.
     */
    @NonNull
    public final PagerTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Private so bind stays the single path that checks every child before construction.
     */
    private ActivityCollectionBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout action,
            @NonNull KipoTextView delete, @NonNull IconView selectAll, @NonNull PagerTabLayout tabLayout,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.action = action;
        this.delete = delete;
        this.selectAll = selectAll;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false, parent may be null and is used only for layout parameters;
     * when true, the root is appended with addView as the parent's last child.
     */
    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // The label and the later String share the name missingId; Java keeps labels and variables
        // apart, so they do not clash.
        missingId: {
            id = R.id.action;
            ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.delete;
            KipoTextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            // The Java field selectAll comes from the id select_all; renaming the id in the layout
            // breaks this lookup.
            id = R.id.select_all;
            IconView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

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

            // Reached only when all five lookups returned views. The root cast fixes the layout's
            // top element as a LinearLayout.
            return new ActivityCollectionBinding((LinearLayout) rootView, action, delete, selectAll, tabLayout,
                    viewpager);
        }
        // Example: with action and delete present but select_all missing, id holds R.id.select_all
        // at the break and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
