/*
 * Gives typed access to the activity_drafts layout: inflate builds the tree, then bind finds six
 * required children by id and stores them with the LinearLayout root. The checks run in a fixed
 * order, and the first miss aborts with a NullPointerException naming that id. A returned binding
 * therefore has every public field set. getRoot hands back the top view for placement in a window
 * or parent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.IconView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDraftsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * delete and deleteLayout are separate ids; each lookup must find its own element.
     */
    @NonNull
    public final KipoTextView delete;

    @NonNull
    public final ConstraintLayout deleteLayout;

    /**
     * Typed as plain View, so the layout may use any element for the id line.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * SmartRefreshLayout comes from an outside library, so the layout must declare that class for
     * this lookup to bind.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final IconView selectAll;

    /**
     * Private so that construction only happens in bind, after all six lookups returned non-null
     * views.
     */
    private ActivityDraftsBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView delete,
            @NonNull ConstraintLayout deleteLayout, @NonNull View line, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull IconView selectAll) {
        this.rootView = rootView;
        this.delete = delete;
        this.deleteLayout = deleteLayout;
        this.line = line;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.selectAll = selectAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDraftsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent serves only for layout parameters during inflation; the root is appended afterwards
     * if attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ActivityDraftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_drafts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDraftsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Order is alphabetical by id name; if delete and select_all are both absent, delete is
        // reported.
        missingId: {
            id = R.id.delete;
            KipoTextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.delete_layout;
            ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // This lookup uses the camelCase id recyclerView, not recycler_view; renaming it in
            // the layout breaks the binding.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.select_all;
            IconView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
            // is thrown instead of a missing-view error.
            return new ActivityDraftsBinding((LinearLayout) rootView, delete, deleteLayout, line, recyclerView,
                    refreshLayout, selectAll);
        }
        // Example: if only refresh_layout is missing, id holds R.id.refresh_layout at the break
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
