/*
 * Turns the toolbar_action layout into typed references to its children. Both inflate overloads
 * inflate that layout and pass its root to bind. bind resolves back, title, refresh and more in
 * that order, then either builds the binding through the private constructor or throws naming the
 * first absent ID.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

/**
 * Binding for toolbar_action: back, title, and the reload and more buttons of the event page.
 * The root itself is exposed as toolbar.
 */
public final class ToolbarActionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final ImageView more;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final KipoTextView title;

    /**
     * Not looked up by ID: bind casts the root itself into this field, so it is the same object as
     * rootView.
     */
    @NonNull
    public final RelativeLayout toolbar;

    private ToolbarActionBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
            @NonNull ImageView more, @NonNull ImageView refresh, @NonNull KipoTextView title,
            @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.more = more;
        this.refresh = refresh;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed with attach set to false so the inflater can still derive layout params
        // from it. Attaching happens below, and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.toolbar_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarActionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A null lookup breaks out of this block with id still holding the ID just tried, skipping
        // the return. For example, with title and refresh both absent, title is reported because
        // it is checked first.
        missingId: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.title;
            KipoTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException.
            RelativeLayout toolbar = (RelativeLayout) rootView;
            return new ToolbarActionBinding((RelativeLayout) rootView, back, more, refresh, title,
                    toolbar);
        }
        // getResourceName turns the int ID into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
