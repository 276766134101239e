/*
 * Binds the view_default_game_detail layout's action and message text, back button, image and
 * RelativeLayout toolbar to typed final fields. Callers either inflate through one of the inflate
 * overloads or bind an already inflated view. Both routes go through bind, which checks the five
 * IDs in order, builds the binding only when all are present, and otherwise throws with the name
 * of the first missing one.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDefaultGameDetailBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView action;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final KipoTextView message;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private ViewDefaultGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView action, @NonNull ImageButton back, @NonNull SquareImageView image,
      @NonNull KipoTextView message, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.action = action;
    this.back = back;
    this.image = image;
    this.message = message;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false in every case, so a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_default_game_detail, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultGameDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks here with id set to that view's ID; if both back and message
    // are absent, back is named because it comes first.
    missingId: {
      id = R.id.action;
      KipoTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      KipoTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // action and message are both KipoTextView, so their positions must not be swapped.
      return new ViewDefaultGameDetailBinding((ConstraintLayout) rootView, action, back, image,
          message, toolbar);
    }
    // Only the first missing ID is reported, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
