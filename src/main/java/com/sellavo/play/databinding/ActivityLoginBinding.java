/*
 * Wraps an inflated activity_login tree and holds direct references to its five named children, so
 * callers need no repeated lookups. inflate builds the tree from the layout and hands it to bind.
 * bind finds each child by id and either builds the binding or throws with the name of the first
 * id it did not find. The root must be a LinearLayout, since bind casts it.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

/**
 * Binding for activity_login: the title bar, the language switch, the container the login forms
 * are swapped into, and the Google and WeChat sign-in buttons.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The inflated root, handed out by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * Typed as plain View, like toolbar and wechat, so whatever class the layout uses for it will
     * bind.
     */
    @NonNull
    public final View google;

    @NonNull
    public final KipoTextView language;

    @NonNull
    public final View toolbar;

    @NonNull
    public final View wechat;

    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
            @NonNull View google, @NonNull KipoTextView language, @NonNull View toolbar,
            @NonNull View wechat) {
        this.rootView = rootView;
        this.container = container;
        this.google = google;
        this.language = language;
        this.toolbar = toolbar;
        this.wechat = wechat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done below, and a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Each break leaves id holding the resource that was not found and jumps past the return
        // to the throw below.
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.google;
            View google = ViewBindings.findChildViewById(rootView, id);
            if (google == null) {
                break missingId;
            }

            id = R.id.wechat;
            View wechat = ViewBindings.findChildViewById(rootView, id);
            if (wechat == null) {
                break missingId;
            }

            id = R.id.language;
            KipoTextView language = ViewBindings.findChildViewById(rootView, id);
            if (language == null) {
                break missingId;
            }

            // Reached only when all five children were found; the arguments follow the
            // constructor's field order, not the lookup order.
            return new ActivityLoginBinding((LinearLayout) rootView, container, google, language,
                    toolbar, wechat);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
