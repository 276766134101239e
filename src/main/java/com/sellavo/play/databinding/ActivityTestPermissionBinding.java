/*
 * Holds typed references to the two TextViews of the activity_test_permission layout under a
 * ScrollView root. The inflate overloads inflate the layout and pass its root to bind. bind checks
 * num before requested and throws a NullPointerException naming the first one it cannot find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellavo.play.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTestPermissionBinding implements ViewBinding {

    private final ScrollView rootView;

    public final TextView num;
    public final TextView requested;

    private ActivityTestPermissionBinding(ScrollView rootView, TextView num, TextView requested) {
        this.rootView = rootView;
        this.num = num;
        this.requested = requested;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityTestPermissionBinding bind(View rootView) {
        // Set to the id under lookup before each step, so the error path names the missing one; if
        // num is absent, requested is never searched.
        int id;
        missingId: {
            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, R.id.num);
            if (num == null) {
                break missingId;
            }

            id = R.id.requested;
            TextView requested = ViewBindings.findChildViewById(rootView, R.id.requested);
            if (requested == null) {
                break missingId;
            }

            // The root is cast to ScrollView only once both views are found.
            return new ActivityTestPermissionBinding((ScrollView) rootView, num, requested);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityTestPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTestPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root, not parent; attaching, when
        // asked, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_test_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
