/*
 * Holds a typed reference to the single KipoEditText of the activity_urge layout under a
 * ScrollView root. Both inflate overloads end in bind, which throws a NullPointerException naming
 * R.id.content if that view is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUrgeBinding implements ViewBinding {

    private final ScrollView rootView;

    public final KipoEditText content;

    private ActivityUrgeBinding(ScrollView rootView, KipoEditText content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * With only one required view, the id is checked inline instead of through the labelled-block
     * pattern, and the error message is built from R.id.content directly.
     */
    public static ActivityUrgeBinding bind(View rootView) {
        KipoEditText content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            String missingId = rootView.getResources().getResourceName(R.id.content);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast to ScrollView happens only after the lookup succeeds.
        return new ActivityUrgeBinding((ScrollView) rootView, content);
    }

    public static ActivityUrgeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUrgeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false so bind gets the layout root; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_urge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
