/*
 * Holds typed references to the activity_transfer layout. Its ConstraintLayout root carries two
 * parallel groups of views, one prefixed into and one prefixed out. Each group is made of a
 * ConstraintLayout, a flag, a logo, a name and a nickname, and the root also holds an input field
 * with its hint and several text views. The inflate overloads inflate the layout and hand its root
 * to bind, which looks up all seventeen ids in a fixed order and only then builds the instance, so
 * every public field is non-null. The first missing id stops the lookups and is reported in a
 * NullPointerException.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.ClearEditText;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTransferBinding implements ViewBinding {

    /**
     * Private; getRoot exposes it as a ConstraintLayout, the same class as into and out but a
     * different view.
     */
    private final ConstraintLayout rootView;

    public final KipoTextView all;
    public final KipoTextView confirm;
    public final KipoTextView count;
    public final LinearLayout head;
    public final ClearEditText input;
    public final KipoTextView inputHint;
    /**
     * Container of the into group; its flag, logo, name and nickname are also bound individually
     * as separate fields rather than through a nested binding.
     */
    public final ConstraintLayout into;
    public final KipoTextView intoFlag;
    public final SquareImageView intoLogo;
    public final KipoTextView intoName;
    public final KipoTextView intoNickname;
    /**
     * Container of the out group, mirroring into with the out_ ids.
     */
    public final ConstraintLayout out;
    public final KipoTextView outFlag;
    public final SquareImageView outLogo;
    public final KipoTextView outName;
    public final KipoTextView outNickname;
    public final KipoTextView remark;

    /**
     * Private, so the only way to obtain an instance is bind, which passes the arguments in field
     * order.
     */
    private ActivityTransferBinding(ConstraintLayout rootView, KipoTextView all,
            KipoTextView confirm, KipoTextView count, LinearLayout head, ClearEditText input,
            KipoTextView inputHint, ConstraintLayout into, KipoTextView intoFlag,
            SquareImageView intoLogo, KipoTextView intoName, KipoTextView intoNickname,
            ConstraintLayout out, KipoTextView outFlag, SquareImageView outLogo,
            KipoTextView outName, KipoTextView outNickname, KipoTextView remark) {
        this.rootView = rootView;
        this.all = all;
        this.confirm = confirm;
        this.count = count;
        this.head = head;
        this.input = input;
        this.inputHint = inputHint;
        this.into = into;
        this.intoFlag = intoFlag;
        this.intoLogo = intoLogo;
        this.intoName = intoName;
        this.intoNickname = intoNickname;
        this.out = out;
        this.outFlag = outFlag;
        this.outLogo = outLogo;
        this.outName = outName;
        this.outNickname = outNickname;
        this.remark = remark;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTransferBinding bind(View rootView) {
        // Updated before each lookup; it is the only state the error path reads, so the message
        // always names the id whose lookup returned null.
        int id;
        missingId: {
            id = R.id.all;
            // findChildViewById is generic and its result is cast to the declared type at this
            // assignment, so a view of another class under this id would fail with
            // ClassCastException rather than yield null.
            KipoTextView all = ViewBindings.findChildViewById(rootView, R.id.all);
            if (all == null) {
                break missingId;
            }

            id = R.id.confirm;
            KipoTextView confirm = ViewBindings.findChildViewById(rootView, R.id.confirm);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.count;
            KipoTextView count = ViewBindings.findChildViewById(rootView, R.id.count);
            if (count == null) {
                break missingId;
            }

            id = R.id.head;
            LinearLayout head = ViewBindings.findChildViewById(rootView, R.id.head);
            if (head == null) {
                break missingId;
            }

            id = R.id.input;
            ClearEditText input = ViewBindings.findChildViewById(rootView, R.id.input);
            if (input == null) {
                break missingId;
            }

            id = R.id.input_hint;
            KipoTextView inputHint = ViewBindings.findChildViewById(rootView, R.id.input_hint);
            if (inputHint == null) {
                break missingId;
            }

            // The into group starts here, and its five lookups run back to back; the out group
            // below repeats the same pattern with out_ ids.
            id = R.id.into;
            ConstraintLayout into = ViewBindings.findChildViewById(rootView, R.id.into);
            if (into == null) {
                break missingId;
            }

            id = R.id.into_flag;
            KipoTextView intoFlag = ViewBindings.findChildViewById(rootView, R.id.into_flag);
            if (intoFlag == null) {
                break missingId;
            }

            id = R.id.into_logo;
            SquareImageView intoLogo = ViewBindings.findChildViewById(rootView, R.id.into_logo);
            if (intoLogo == null) {
                break missingId;
            }

            id = R.id.into_name;
            KipoTextView intoName = ViewBindings.findChildViewById(rootView, R.id.into_name);
            if (intoName == null) {
                break missingId;
            }

            id = R.id.into_nickname;
            KipoTextView intoNickname = ViewBindings.findChildViewById(rootView, R.id.into_nickname);
            if (intoNickname == null) {
                break missingId;
            }

            id = R.id.out;
            ConstraintLayout out = ViewBindings.findChildViewById(rootView, R.id.out);
            if (out == null) {
                break missingId;
            }

            id = R.id.out_flag;
            KipoTextView outFlag = ViewBindings.findChildViewById(rootView, R.id.out_flag);
            if (outFlag == null) {
                break missingId;
            }

            id = R.id.out_logo;
            SquareImageView outLogo = ViewBindings.findChildViewById(rootView, R.id.out_logo);
            if (outLogo == null) {
                break missingId;
            }

            id = R.id.out_name;
            KipoTextView outName = ViewBindings.findChildViewById(rootView, R.id.out_name);
            if (outName == null) {
                break missingId;
            }

            id = R.id.out_nickname;
            KipoTextView outNickname = ViewBindings.findChildViewById(rootView, R.id.out_nickname);
            if (outNickname == null) {
                break missingId;
            }

            id = R.id.remark;
            KipoTextView remark = ViewBindings.findChildViewById(rootView, R.id.remark);
            if (remark == null) {
                break missingId;
            }

            // All seventeen lookups have succeeded by this point; only then is the root cast to
            // ConstraintLayout.
            return new ActivityTransferBinding((ConstraintLayout) rootView, all, confirm, count, head, input, inputHint, into, intoFlag, intoLogo, intoName, intoNickname, out, outFlag, outLogo, outName, outNickname, remark);
        }
        // Reached only by a break. Example: if the layout defines everything up to into_logo but
        // has no into_name, id holds R.id.into_name and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent and no attachment, so the root gets no parent-derived LayoutParams.
     */
    public static ActivityTransferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTransferBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root; addView below
        // does the attaching and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
