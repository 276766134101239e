/*
 * Binds the activity_device layout, whose root is a ScrollView, to seven required children found
 * by id. inflate creates the tree and passes it to bind, and bind can also wrap a tree inflated
 * elsewhere. Lookups run in alphabetical id order and end at the first absent view with a
 * NullPointerException naming it. Only when every child is present is the binding constructed, so
 * all its public fields are non-null from then on.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.DurationSwitch;
import com.sellavo.play.view.IconView;

public final class ActivityDeviceBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final KipoTextView accountIdViewTitle;

    @NonNull
    public final ConstraintLayout deviceContainer;

    @NonNull
    public final KipoTextView deviceViewTitle;

    /**
     * duration and durationSwitch are distinct ids: duration is an IconView and durationSwitch a
     * DurationSwitch.
     */
    @NonNull
    public final IconView duration;

    /**
     * This field comes from the camelCase id durationSwitch, unlike the underscored ids around it;
     * the lookup in bind uses that exact name.
     */
    @NonNull
    public final DurationSwitch durationSwitch;

    @NonNull
    public final KipoTextView instruction;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ActivityDeviceBinding(@NonNull ScrollView rootView, @NonNull KipoTextView accountIdViewTitle,
            @NonNull ConstraintLayout deviceContainer, @NonNull KipoTextView deviceViewTitle,
            @NonNull IconView duration, @NonNull DurationSwitch durationSwitch, @NonNull KipoTextView instruction,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.accountIdViewTitle = accountIdViewTitle;
        this.deviceContainer = deviceContainer;
        this.deviceViewTitle = deviceViewTitle;
        this.duration = duration;
        this.durationSwitch = durationSwitch;
        this.instruction = instruction;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate with a null parent and no attachment.
     */
    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because the root is added with addView;
     * when false, parent may be null.
     */
    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A failed lookup jumps out of this block, so the constructor call below runs only when
        // every child was found.
        missingId: {
            id = R.id.account_id_view_title;
            KipoTextView accountIdViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (accountIdViewTitle == null) {
                break missingId;
            }

            // Bound as a ConstraintLayout inside the ScrollView root; a different class under this
            // id would throw ClassCastException on assignment.
            id = R.id.device_container;
            ConstraintLayout deviceContainer = ViewBindings.findChildViewById(rootView, id);
            if (deviceContainer == null) {
                break missingId;
            }

            id = R.id.device_view_title;
            KipoTextView deviceViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (deviceViewTitle == null) {
                break missingId;
            }

            id = R.id.duration;
            IconView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.durationSwitch;
            DurationSwitch durationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (durationSwitch == null) {
                break missingId;
            }

            id = R.id.instruction;
            KipoTextView instruction = ViewBindings.findChildViewById(rootView, id);
            if (instruction == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast means the layout's top element must be a ScrollView.
            return new ActivityDeviceBinding((ScrollView) rootView, accountIdViewTitle, deviceContainer,
                    deviceViewTitle, duration, durationSwitch, instruction, recyclerView);
        }
        // For example, if instruction is absent the message ends with
        // "com.sellavo.play:id/instruction".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
