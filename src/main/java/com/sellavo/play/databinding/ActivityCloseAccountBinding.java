/*
 * Binds the activity_close_account layout: inflate creates the tree and bind fetches nine required
 * children by id into public final fields, keeping the FrameLayout root for getRoot. bind works on
 * any already inflated tree, so callers holding a view can skip inflate. Either every lookup
 * succeeds and a full binding is returned, or a NullPointerException naming the first missing id
 * is thrown. No field is ever left null.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoEditText;
import com.sellavo.play.arch.view.KipoTextView;

public final class ActivityCloseAccountBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout applyView;

    /**
     * Bound as a plain TextView, so only TextView methods are available here whatever the layout
     * element is named.
     */
    @NonNull
    public final TextView checkbox;

    @NonNull
    public final KipoTextView confirm;

    @NonNull
    public final KipoTextView contact;

    @NonNull
    public final KipoEditText content;

    @NonNull
    public final KipoTextView gotoMain;

    @NonNull
    public final LinearLayout resultView;

    @NonNull
    public final KipoTextView tip;

    @NonNull
    public final KipoTextView userId;

    /**
     * Only reachable from bind, which guarantees every argument is non-null and the root really is
     * a FrameLayout.
     */
    private ActivityCloseAccountBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout applyView,
            @NonNull TextView checkbox, @NonNull KipoTextView confirm, @NonNull KipoTextView contact,
            @NonNull KipoEditText content, @NonNull KipoTextView gotoMain, @NonNull LinearLayout resultView,
            @NonNull KipoTextView tip, @NonNull KipoTextView userId) {
        this.rootView = rootView;
        this.applyView = applyView;
        this.checkbox = checkbox;
        this.confirm = confirm;
        this.contact = contact;
        this.content = content;
        this.gotoMain = gotoMain;
        this.resultView = resultView;
        this.tip = tip;
        this.userId = userId;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a tree attached to nothing; the caller must place getRoot() into a window or parent
     * itself.
     */
    @NonNull
    public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false and adding afterwards gives the same result as attaching
     * directly, but lets bind receive the layout root rather than the parent. Passing true with a
     * null parent fails at addView.
     */
    @NonNull
    public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_close_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of the id names, so if both apply_view and user_id are
     * absent, apply_view is the one reported.
     */
    @NonNull
    public static ActivityCloseAccountBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.apply_view;
            LinearLayout applyView = ViewBindings.findChildViewById(rootView, id);
            if (applyView == null) {
                break missingId;
            }

            id = R.id.checkbox;
            TextView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.confirm;
            KipoTextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.contact;
            KipoTextView contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }

            id = R.id.content;
            KipoEditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.goto_main;
            KipoTextView gotoMain = ViewBindings.findChildViewById(rootView, id);
            if (gotoMain == null) {
                break missingId;
            }

            id = R.id.result_view;
            LinearLayout resultView = ViewBindings.findChildViewById(rootView, id);
            if (resultView == null) {
                break missingId;
            }

            id = R.id.tip;
            KipoTextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.user_id;
            KipoTextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            // The FrameLayout cast assumes the layout root type; a different root throws
            // ClassCastException rather than the missing-view error.
            return new ActivityCloseAccountBinding((FrameLayout) rootView, applyView, checkbox, confirm, contact,
                    content, gotoMain, resultView, tip, userId);
        }
        // id is only reached here through a break, so it always names a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
