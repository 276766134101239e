/*
 * Wraps an inflated activity_nickname tree with one typed reference, the ClearEditText found under
 * the id content. inflate builds the tree and hands it to bind. bind throws with that id's name if
 * the view is absent, and it casts the root to LinearLayout.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.ClearEditText;

/**
 * Binding for activity_nickname: the nickname input.
 */
public final class ActivityNicknameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a ClearEditText in the layout; another class fails the assignment in bind with a
     * ClassCastException.
     */
    @NonNull
    public final ClearEditText content;

    private ActivityNicknameBinding(@NonNull LinearLayout rootView,
            @NonNull ClearEditText content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; a true attachToParent needs a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNicknameBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // With a single lookup, content is the only id this block can report.
        missingId: {
            id = R.id.content;
            ClearEditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new ActivityNicknameBinding((LinearLayout) rootView, content);
        }
        // Reached only by the break; the id becomes its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
