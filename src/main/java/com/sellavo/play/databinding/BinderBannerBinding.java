/*
 * Binds the binder_banner layout, whose root is a MaterialCardView, to a Banner, an indicator and
 * a title, and also exposes the root a second time as parent. inflate always finishes in bind,
 * which finds the three child views by id and throws naming the first one that is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.KipoIndicator;
import com.google.android.material.card.MaterialCardView;
import com.youth.banner.Banner;

public final class BinderBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the parent field holds this same card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final KipoIndicator indicator;

  /**
   * Not looked up by id: bind takes it from the root cast, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final MaterialCardView parent;

  @NonNull
  public final KipoTextView title;

  private BinderBannerBinding(@NonNull MaterialCardView rootView, @NonNull Banner banner,
      @NonNull KipoIndicator indicator, @NonNull MaterialCardView parent,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.parent = parent;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but never attached there by the inflater;
    // addView does that when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.binder_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      KipoIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root itself is this view, so the cast replaces a lookup; a root that is not a
      // MaterialCardView throws ClassCastException here, before title is checked.
      MaterialCardView parent = (MaterialCardView) rootView;

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BinderBannerBinding((MaterialCardView) rootView, banner, indicator, parent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
