/*
 * Wraps an inflated activity_main tree, keeping typed references to the pager, the bottom bar and
 * the container. inflate builds the tree and passes it to bind. bind looks up each child by id and
 * throws with the name of the first one missing. The root must be a FrameLayout, as bind casts it.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sellavo.play.R;
import com.sellavo.play.view.MainBottomView;

/**
 * Binding for activity_main: the tab pages, the bottom tab bar, and the layer that in-page
 * popups are added to.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed MainBottomView, so a bottom_view of another class fails in bind with a
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final MainBottomView bottomView;

    @NonNull
    public final FrameLayout dialogContainer;

    @NonNull
    public final ViewPager2 viewpager;

    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull MainBottomView bottomView,
            @NonNull FrameLayout dialogContainer, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.dialogContainer = dialogContainer;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root takes no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params here; attaching happens separately, and a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Lookups go viewpager, bottom_view, dialog_container; the id left set when a break
        // happens is the one reported.
        missingId: {
            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            MainBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.dialog_container;
            FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogContainer == null) {
                break missingId;
            }

            // Reached only when all three children were found; the root cast fails if the layout's
            // root is not a FrameLayout.
            return new ActivityMainBinding((FrameLayout) rootView, bottomView, dialogContainer,
                    viewpager);
        }
        // Reached only by a break; the numeric id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
