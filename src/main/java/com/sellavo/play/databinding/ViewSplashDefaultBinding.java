/*
 * Binds the view_splash_default layout, a LinearLayout root holding action text, an image and
 * message text, to typed final fields. inflate creates the view, optionally adds it to a parent,
 * and passes it to bind. bind checks the three IDs in order and builds the binding only when all
 * were found; otherwise it throws naming the first missing one.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSplashDefaultBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which bind enforces with a cast; any other root type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView action;

  @NonNull
  public final ImageView image;

  @NonNull
  public final KipoTextView message;

  /**
   * Private, so every instance comes from bind with non-null views; action and message are both
   * KipoTextView, so their argument positions must not be swapped.
   */
  private ViewSplashDefaultBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView action,
      @NonNull ImageView image, @NonNull KipoTextView message) {
    this.rootView = rootView;
    this.action = action;
    this.image = image;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.view_splash_default, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A missing view breaks out with id still set; if image and message are both absent, image is
    // named because it is checked first.
    missingId: {
      id = R.id.action;
      KipoTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      KipoTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewSplashDefaultBinding((LinearLayout) rootView, action, image, message);
    }
    // Converts the failing numeric ID to its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
