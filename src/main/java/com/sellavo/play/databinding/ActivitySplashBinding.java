/*
 * Binds the activity_splash layout, exposing two ShapeableImageViews and a nested FrameLayout as
 * final fields. inflate builds the view tree and calls bind on its root. bind looks up image,
 * image_bg and info by ID, in that order, and constructs the binding. It throws naming the first
 * ID it cannot find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 启动页
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so the layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ShapeableImageView imageBg;

  @NonNull
  public final FrameLayout info;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView image,
      @NonNull ShapeableImageView imageBg, @NonNull FrameLayout info) {
    this.rootView = rootView;
    this.image = image;
    this.imageBg = imageBg;
    this.info = info;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. Adding it to the parent
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ShapeableImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.info;
      // info is also a FrameLayout, but it is looked up beneath the root and is never the root
      // view itself.
      FrameLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views.
      return new ActivitySplashBinding((FrameLayout) rootView, image, imageBg, info);
    }
    // If image and image_bg are found but info is not, id is R.id.info and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
