/*
 * Connects the activity_country layout to code. The inflate overloads produce the view tree, and
 * bind looks up five required children and keeps them, with the ConstraintLayout root, in final
 * fields. A binding is only built after every lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first id it could not find, so no field of a returned instance
 * is ever null.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.image.SquareImageView;

public final class ActivityCountryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * clear and iconSearch share the SquareImageView type but are separate ids; each needs its own
     * element in the layout.
     */
    @NonNull
    public final SquareImageView clear;

    @NonNull
    public final SquareImageView iconSearch;

    @NonNull
    public final EditText input;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Declared as plain View, so any element type with id searchbar_bg satisfies the lookup.
     */
    @NonNull
    public final View searchbarBg;

    private ActivityCountryBinding(@NonNull ConstraintLayout rootView, @NonNull SquareImageView clear,
            @NonNull SquareImageView iconSearch, @NonNull EditText input, @NonNull RecyclerView recyclerView,
            @NonNull View searchbarBg) {
        this.rootView = rootView;
        this.clear = clear;
        this.iconSearch = iconSearch;
        this.input = input;
        this.recyclerView = recyclerView;
        this.searchbarBg = searchbarBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached tree; whoever calls this adds getRoot() to a parent or window.
     */
    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, only supplies layout parameters to the inflater; the explicit addView
     * then attaches the root only if attachToParent is true.
     */
    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCountryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A null from any lookup breaks here, leaving id at the value just tried, for use in the
        // error message.
        missingId: {
            id = R.id.clear;
            SquareImageView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.icon_search;
            SquareImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
            if (iconSearch == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            // Uses the id recycler_view, while activity_drafts uses recyclerView; the two are
            // distinct ids.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchbar_bg;
            View searchbarBg = ViewBindings.findChildViewById(rootView, id);
            if (searchbarBg == null) {
                break missingId;
            }

            // Reached only after all five children are found; the layout root must be a
            // ConstraintLayout or this cast throws.
            return new ActivityCountryBinding((ConstraintLayout) rootView, clear, iconSearch, input, recyclerView,
                    searchbarBg);
        }
        // If input alone is missing, id equals R.id.input at the break and the message names
        // input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
