/*
 * Binds the nickname and flag views of view_nickname to typed fields. inflate builds that layout,
 * and bind resolves nickname first, then flag. It returns the binding or throws for the first view
 * that is missing.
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
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.text.IconTextView;

/**
 * Binding for view_nickname: the nickname and the certification flag after it.
 */
public final class ViewNicknameBinding implements ViewBinding {
    /**
     * The root is a LinearLayout here and has no public field; getRoot is the only access to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconTextView flag;

    @NonNull
    public final KipoTextView nickname;

    /**
     * Parameter order is flag then nickname, the reverse of the lookup order in bind.
     */
    private ViewNicknameBinding(@NonNull LinearLayout rootView, @NonNull IconTextView flag,
            @NonNull KipoTextView nickname) {
        this.rootView = rootView;
        this.flag = flag;
        this.nickname = nickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only. Attachment below requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNicknameBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A missing nickname is reported even if flag is also absent, since flag is then never
        // looked up.
        missingId: {
            id = R.id.nickname;
            KipoTextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.flag;
            IconTextView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other type throws ClassCastException.
            return new ViewNicknameBinding((LinearLayout) rootView, flag, nickname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
