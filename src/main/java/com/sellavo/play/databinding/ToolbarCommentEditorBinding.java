/*
 * Resolves the views of toolbar_comment_editor, including the root itself, into typed fields.
 * inflate creates the view tree, and bind checks back, title, draft, draft_count and publish in
 * that order. The constructor's argument order differs from that lookup order, so a change to
 * either must keep each view matched to its parameter.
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
import com.sellavo.play.arch.view.KipoTextView;

/**
 * Binding for toolbar_comment_editor: back, title, the drafts entry with its count, and the
 * publish button. The root itself is exposed as toolbar.
 */
public final class ToolbarCommentEditorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final KipoTextView draft;

    /**
     * Found by the ID draft_count; the field name is its camel-case form.
     */
    @NonNull
    public final KipoTextView draftCount;

    @NonNull
    public final KipoTextView publish;

    @NonNull
    public final KipoTextView title;

    /**
     * Same object as rootView; bind casts the root instead of searching for it.
     */
    @NonNull
    public final RelativeLayout toolbar;

    private ToolbarCommentEditorBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
            @NonNull KipoTextView draft, @NonNull KipoTextView draftCount,
            @NonNull KipoTextView publish, @NonNull KipoTextView title,
            @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.draft = draft;
        this.draftCount = draftCount;
        this.publish = publish;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarCommentEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarCommentEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only for layout params. addView below runs only when attachToParent is
        // true, and then requires parent to be non-null.
        View root = inflater.inflate(R.layout.toolbar_comment_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarCommentEditorBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Any null lookup leaves the block early with id naming that view, so only the first
        // missing view in the order above is reported. For example, with draft and publish both
        // absent, draft is reported.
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

            id = R.id.draft;
            KipoTextView draft = ViewBindings.findChildViewById(rootView, id);
            if (draft == null) {
                break missingId;
            }

            id = R.id.draft_count;
            KipoTextView draftCount = ViewBindings.findChildViewById(rootView, id);
            if (draftCount == null) {
                break missingId;
            }

            id = R.id.publish;
            KipoTextView publish = ViewBindings.findChildViewById(rootView, id);
            if (publish == null) {
                break missingId;
            }

            RelativeLayout toolbar = (RelativeLayout) rootView;
            // Arguments follow the constructor's order, not the lookup order above.
            return new ToolbarCommentEditorBinding((RelativeLayout) rootView, back, draft,
                    draftCount, publish, title, toolbar);
        }
        // The message uses the full resource name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
