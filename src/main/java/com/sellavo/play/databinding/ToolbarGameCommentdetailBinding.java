/*
 * Resolves the back, title and more views of toolbar_game_commentdetail into typed fields. inflate
 * builds that layout, and bind looks the views up in that order before constructing the binding.
 * If any view is absent, the exception names the first one the search failed on.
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
import com.sellavo.play.view.comment.CommentMoreView;

/**
 * Binding for toolbar_game_commentdetail: back, title and the comment's more button. The root
 * itself is exposed as toolbar.
 */
public final class ToolbarGameCommentdetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton back;

    /**
     * Assigned from a generic lookup, so a view under this ID of another class would fail the
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final CommentMoreView more;

    @NonNull
    public final KipoTextView title;

    /**
     * Alias of rootView; the root is cast, not looked up.
     */
    @NonNull
    public final RelativeLayout toolbar;

    private ToolbarGameCommentdetailBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton back, @NonNull CommentMoreView more, @NonNull KipoTextView title,
            @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.more = more;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarGameCommentdetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarGameCommentdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used at inflation only for layout params. addView below attaches when asked,
        // and then requires a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_game_commentdetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarGameCommentdetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // On a null lookup, control breaks out of this block, skipping the return, with id left at
        // the failed ID. For example, a missing title stops the search before more is tried.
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

            id = R.id.more;
            CommentMoreView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            RelativeLayout toolbar = (RelativeLayout) rootView;
            return new ToolbarGameCommentdetailBinding((RelativeLayout) rootView, back, more, title,
                    toolbar);
        }
        // Converts that ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
