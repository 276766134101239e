/*
 * Binds the dialog_q_code_share layout, whose root is a ConstraintLayout, to five typed fields.
 * inflate creates the layout without attaching it, adds it to the parent only on request, then
 * calls bind. bind resolves bottom_button, left_button, qr_code, right_button and title in that
 * order, and its private constructor runs only once all five are found.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogQCodeShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final KipoTextView leftButton;

  @NonNull
  public final ShapeableImageView qrCode;

  @NonNull
  public final KipoTextView rightButton;

  @NonNull
  public final KipoTextView title;

  /**
   * Only bind calls this, and only with non-null views, which is what lets the public fields carry
   * the NonNull annotation.
   */
  private DialogQCodeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButton, @NonNull KipoTextView leftButton,
      @NonNull ShapeableImageView qrCode, @NonNull KipoTextView rightButton,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.leftButton = leftButton;
    this.qrCode = qrCode;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQCodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogQCodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params keeps the return value as the inflated root; with
    // attach set to true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_q_code_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQCodeShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // Lookups stop at the first miss: with both qr_code and title absent, the exception names
    // qr_code, the third id tried.
    missingId: {
      id = R.id.bottom_button;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.left_button;
      KipoTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ShapeableImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.right_button;
      KipoTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds the root to the type that getRoot returns.
      return new DialogQCodeShareBinding((ConstraintLayout) rootView, bottomButton, leftButton,
          qrCode, rightButton, title);
    }
    // The failing id is turned into its resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
