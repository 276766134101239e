/*
 * Binds the view_top_loading layout, whose root is a NestedScrollView, to typed fields for its
 * LinearLayout content, Lottie animation icon and message text. The inflate overloads inflate the
 * layout and route the root through bind. bind looks up the three IDs in order and builds the
 * instance only when each was found; otherwise it throws with the name of the first missing ID.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTopLoadingBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout's top view must be that type or the
   * cast throws a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * A Lottie animation view; a view with this ID of another class would throw a ClassCastException
   * at lookup rather than being reported as missing.
   */
  @NonNull
  public final LottieAnimationView icon;

  @NonNull
  public final KipoTextView message;

  /**
   * Private, so instances come only from bind with all three views present.
   */
  private ViewTopLoadingBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout content,
      @NonNull LottieAnimationView icon, @NonNull KipoTextView message) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_top_loading, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id identifying it; if content and icon are both
    // absent, content is reported.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      KipoTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewTopLoadingBinding((NestedScrollView) rootView, content, icon, message);
    }
    // Only reached after a break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
