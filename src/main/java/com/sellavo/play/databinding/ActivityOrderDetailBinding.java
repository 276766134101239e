/*
 * Wraps an inflated activity_order_detail tree and exposes sixteen named children as typed final
 * fields. inflate builds the tree and hands it to bind. bind looks the children up one at a time,
 * from game_container to drawback_btn, and stops at the first absent one, throwing with its
 * resource name. The binding is built only when all sixteen are found, with the root cast to
 * LinearLayout.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.GameTitleView;

/**
 * Binding for activity_order_detail: the game row, the order state, the amounts and ids, the
 * refund time row, the hint and the refund button.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to this type, so the layout's root must be
     * one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Most text fields are KipoTextView, so each of those ids must be that class in the layout, or
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final KipoTextView amountTxt;

    @NonNull
    public final KipoTextView bottomTxt;

    @NonNull
    public final KipoTextView copy;

    @NonNull
    public final KipoTextView drawbackBtn;

    @NonNull
    public final ConstraintLayout gameContainer;

    /**
     * game_name must be a GameTitleView in the layout for the same reason.
     */
    @NonNull
    public final GameTitleView gameName;

    @NonNull
    public final KipoTextView hintText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final KipoTextView orderIdTxt;

    @NonNull
    public final KipoTextView orderState;

    @NonNull
    public final KipoTextView payAmountTxt;

    @NonNull
    public final KipoTextView payIdTxt;

    @NonNull
    public final KipoTextView paymentTxt;

    /**
     * Typed LinearLayout; its id is looked up just before refund_time_txt.
     */
    @NonNull
    public final LinearLayout refundTimeContainer;

    @NonNull
    public final KipoTextView refundTimeTxt;

    @NonNull
    public final KipoTextView timeTxt;

    /**
     * Parameters follow alphabetical field order, which differs from the lookup order in bind; a
     * new view has to be added to the fields, this list and bind together.
     */
    private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull KipoTextView amountTxt, @NonNull KipoTextView bottomTxt,
            @NonNull KipoTextView copy, @NonNull KipoTextView drawbackBtn,
            @NonNull ConstraintLayout gameContainer, @NonNull GameTitleView gameName,
            @NonNull KipoTextView hintText, @NonNull ImageView icon,
            @NonNull KipoTextView orderIdTxt, @NonNull KipoTextView orderState,
            @NonNull KipoTextView payAmountTxt, @NonNull KipoTextView payIdTxt,
            @NonNull KipoTextView paymentTxt, @NonNull LinearLayout refundTimeContainer,
            @NonNull KipoTextView refundTimeTxt, @NonNull KipoTextView timeTxt) {
        this.rootView = rootView;
        this.amountTxt = amountTxt;
        this.bottomTxt = bottomTxt;
        this.copy = copy;
        this.drawbackBtn = drawbackBtn;
        this.gameContainer = gameContainer;
        this.gameName = gameName;
        this.hintText = hintText;
        this.icon = icon;
        this.orderIdTxt = orderIdTxt;
        this.orderState = orderState;
        this.payAmountTxt = payAmountTxt;
        this.payIdTxt = payIdTxt;
        this.paymentTxt = paymentTxt;
        this.refundTimeContainer = refundTimeContainer;
        this.refundTimeTxt = refundTimeTxt;
        this.timeTxt = timeTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params to the root; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // id is set before every lookup, so after any break it names the view that was missing.
        missingId: {
            // The game row views come first: container, icon, then name.
            id = R.id.game_container;
            ConstraintLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameContainer == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.game_name;
            GameTitleView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            // Then the state, followed by the amount, pay amount and payment lines.
            id = R.id.order_state;
            KipoTextView orderState = ViewBindings.findChildViewById(rootView, id);
            if (orderState == null) {
                break missingId;
            }

            id = R.id.amount_txt;
            KipoTextView amountTxt = ViewBindings.findChildViewById(rootView, id);
            if (amountTxt == null) {
                break missingId;
            }

            id = R.id.pay_amount_txt;
            KipoTextView payAmountTxt = ViewBindings.findChildViewById(rootView, id);
            if (payAmountTxt == null) {
                break missingId;
            }

            id = R.id.payment_txt;
            KipoTextView paymentTxt = ViewBindings.findChildViewById(rootView, id);
            if (paymentTxt == null) {
                break missingId;
            }

            // Order id with its copy view, then the pay id and the time.
            id = R.id.order_id_txt;
            KipoTextView orderIdTxt = ViewBindings.findChildViewById(rootView, id);
            if (orderIdTxt == null) {
                break missingId;
            }

            id = R.id.copy;
            KipoTextView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.pay_id_txt;
            KipoTextView payIdTxt = ViewBindings.findChildViewById(rootView, id);
            if (payIdTxt == null) {
                break missingId;
            }

            id = R.id.time_txt;
            KipoTextView timeTxt = ViewBindings.findChildViewById(rootView, id);
            if (timeTxt == null) {
                break missingId;
            }

            // refund_time_container is checked before its text, so a layout missing both reports
            // the container.
            id = R.id.refund_time_container;
            LinearLayout refundTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (refundTimeContainer == null) {
                break missingId;
            }

            id = R.id.refund_time_txt;
            KipoTextView refundTimeTxt = ViewBindings.findChildViewById(rootView, id);
            if (refundTimeTxt == null) {
                break missingId;
            }

            // Last come the hint, the bottom text and the refund button.
            id = R.id.hint_text;
            KipoTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.bottom_txt;
            KipoTextView bottomTxt = ViewBindings.findChildViewById(rootView, id);
            if (bottomTxt == null) {
                break missingId;
            }

            id = R.id.drawback_btn;
            KipoTextView drawbackBtn = ViewBindings.findChildViewById(rootView, id);
            if (drawbackBtn == null) {
                break missingId;
            }

            // Reached only with all sixteen found; the arguments must match the constructor's
            // alphabetical order, and since most share the KipoTextView type, a swap would still
            // compile.
            return new ActivityOrderDetailBinding((LinearLayout) rootView, amountTxt, bottomTxt,
                    copy, drawbackBtn, gameContainer, gameName, hintText, icon, orderIdTxt,
                    orderState, payAmountTxt, payIdTxt, paymentTxt, refundTimeContainer,
                    refundTimeTxt, timeTxt);
        }
        // Only a break reaches here; the numeric id becomes its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
