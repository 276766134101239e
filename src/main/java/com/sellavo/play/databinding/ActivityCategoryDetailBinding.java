/*
 * Wraps the activity_category_detail layout in a typed holder: inflate builds the view tree and
 * passes it to bind, which looks up the four required children by id and stores them with the root
 * in final fields. bind either returns a complete binding or throws, so once an instance exists
 * every public field is set and non-null.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;
import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class ActivityCategoryDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KipoTextView filter;

    @NonNull
    public final RelativeLayout head;

    @NonNull
    public final SegmentTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Private, so instances are made only by bind, after all four lookups have succeeded.
     */
    private ActivityCategoryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull KipoTextView filter,
            @NonNull RelativeLayout head, @NonNull SegmentTabLayout tabLayout, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.filter = filter;
        this.head = head;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachment off, so it only supplies layout parameters.
     * The view is added by hand when attachToParent is true, which therefore needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Any failed lookup breaks out of this labelled block, skipping the constructor, with id
        // still holding the id that was just tried.
        missingId: {
            id = R.id.filter;
            KipoTextView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.head;
            RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityCategoryDetailBinding((ConstraintLayout) rootView, filter, head, tabLayout, viewpager);
        }
        // For example, if filter is found but head is not, the block is left with id equal to
        // R.id.head, so the message names head.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
