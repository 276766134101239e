/*
 * Maps toolbar_my_game onto typed fields for back, title, edit and tool. inflate creates that
 * layout, and bind looks the four views up in that order. The binding is constructed only when all
 * four exist; otherwise bind throws for the first absent one.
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
 * Binding for toolbar_my_game: back, title, the edit switch and the tools button. The root
 * itself is exposed as toolbar.
 */
public final class ToolbarMyGameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final KipoTextView edit;

    @NonNull
    public final KipoTextView title;

    @NonNull
    public final ImageView tool;

    /**
     * The cast root, the same object as rootView.
     */
    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Only bind calls this, so every instance holds non-null views found under one root.
     */
    private ToolbarMyGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
            @NonNull KipoTextView edit, @NonNull KipoTextView title, @NonNull ImageView tool,
            @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.edit = edit;
        this.title = title;
        this.tool = tool;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarMyGameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarMyGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build matching layout params without
        // attaching. The attach happens below when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_my_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarMyGameBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // The labeled block lets each null check jump straight to the throw, with id set to the
        // failed lookup. For example, if both edit and tool are missing, edit is reported.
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

            id = R.id.edit;
            KipoTextView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.tool;
            ImageView tool = ViewBindings.findChildViewById(rootView, id);
            if (tool == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's root is not a RelativeLayout.
            RelativeLayout toolbar = (RelativeLayout) rootView;
            return new ToolbarMyGameBinding((RelativeLayout) rootView, back, edit, title, tool,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
