/*
 * Holds typed references to the views of the layout named by LayoutIds.JZ_DIALOG_PROGRESS: an
 * ImageView, a ProgressBar and two KipoTextViews under a LinearLayout root. The inflate overloads
 * inflate the layout, optionally add it to a parent, and hand it to bind. bind resolves every
 * child once, in a fixed order, and a missing child stops it with an exception. As a result, the
 * public final fields are set only once and are never null.
 */
package com.sellavo.play.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.arch.view.KipoTextView;

import res.LayoutIds;
import res.ViewIds;

public final class JzDialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView durationImageTip;

  @NonNull
  public final ProgressBar durationProgressbar;

  @NonNull
  public final KipoTextView tvCurrent;

  @NonNull
  public final KipoTextView tvDuration;

  private JzDialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView durationImageTip, @NonNull ProgressBar durationProgressbar,
      @NonNull KipoTextView tvCurrent, @NonNull KipoTextView tvDuration) {
    this.rootView = rootView;
    this.durationImageTip = durationImageTip;
    this.durationProgressbar = durationProgressbar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so the parent only supplies layout params; attaching
    // happens separately. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(LayoutIds.JZ_DIALOG_PROGRESS, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzDialogProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The children are checked in the order durationImageTip, durationProgressbar, tvCurrent,
    // tvDuration, and the first null one ends the block. If both tvCurrent and tvDuration are
    // absent, only tvCurrent is named in the message, because the check stops there.
    missingId: {
      id = ViewIds.durationImageTip;
      ImageView durationImageTip = ViewBindings.findChildViewById(rootView, id);
      if (durationImageTip == null) {
        break missingId;
      }

      id = ViewIds.durationProgressbar;
      ProgressBar durationProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (durationProgressbar == null) {
        break missingId;
      }

      id = ViewIds.tvCurrent;
      KipoTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = ViewIds.tvDuration;
      KipoTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The arguments are positional, and tvCurrent and tvDuration share a type, so swapping them
      // would still compile but bind the wrong views. The root must also be a LinearLayout, or the
      // cast throws.
      return new JzDialogProgressBinding((LinearLayout) rootView, durationImageTip,
          durationProgressbar, tvCurrent, tvDuration);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view in a readable form. An id that is unknown to the resources would instead throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
