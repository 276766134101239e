/*
 * Exposes the back, input and search views of toolbar_search as typed fields. inflate builds that
 * layout, and bind resolves the three views in that order. bind returns the binding when all three
 * exist and otherwise throws naming the first ID it cannot find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.ClearEditText;
import com.sellavo.play.arch.view.KipoTextView;

/**
 * Binding for toolbar_search: back, the search input and the search button. The root itself is
 * exposed as toolbar.
 */
public final class ToolbarSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton back;

    /**
     * Declared as ClearEditText, so the view under R.id.input must be of that class or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ClearEditText input;

    @NonNull
    public final KipoTextView search;

    /**
     * Same view as rootView, exposed publicly.
     */
    @NonNull
    public final RelativeLayout toolbar;

    private ToolbarSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
            @NonNull ClearEditText input, @NonNull KipoTextView search,
            @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.input = input;
        this.search = search;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes layout params here. addView below attaches the view, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarSearchBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A null lookup breaks out with id naming that view. For example, with input and search
        // both absent, input is reported because it is checked first.
        missingId: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.input;
            ClearEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.search;
            KipoTextView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            RelativeLayout toolbar = (RelativeLayout) rootView;
            return new ToolbarSearchBinding((RelativeLayout) rootView, back, input, search,
                    toolbar);
        }
        // Full resource name of the failed ID, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
