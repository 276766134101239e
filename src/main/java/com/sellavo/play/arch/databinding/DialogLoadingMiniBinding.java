/*
 * Binds the compact loading dialog: a RelativeLayout root with a close image, a RatioImageView
 * icon, a Lottie animation and a title text. Either inflate overload reads
 * LayoutIds.dialogLoadingMini and passes the result to bind. bind resolves the four children in a
 * fixed order and returns a binding only when all of them are present, otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.sellavo.play.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.RatioImageView;

import res.LayoutIds;
import res.ViewIds;

public final class DialogLoadingMiniBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RatioImageView icon;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final KipoTextView title;

  private DialogLoadingMiniBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RatioImageView icon, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.icon = icon;
    this.lottieAnimationView = lottieAnimationView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached by addView below when asked,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialogLoadingMini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingMiniBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, icon, lottieAnimationView, then title. The first one missing breaks out
    // with id still set to its value, so a layout lacking both icon and title reports icon.
    missingId: {
      id = ViewIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.icon;
      RatioImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = ViewIds.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogLoadingMiniBinding((RelativeLayout) rootView, close, icon,
          lottieAnimationView, title);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
