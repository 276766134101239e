/*
 * Binds the item_preview layout: a FrameLayout root that holds a TouchImageView named image and a
 * LottieAnimationView. Callers inflate the layout or pass an existing root to bind. bind resolves
 * both children by id, and only if both exist does it build the binding through the private
 * constructor, so every public field is non-null once an instance exists.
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

import com.airbnb.lottie.LottieAnimationView;
import com.sellavo.play.R;
import com.ortiz.touchview.TouchImageView;

public final class ItemPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only zoomable image view in the binding; it is found under R.id.image.
   */
  @NonNull
  public final TouchImageView image;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * This constructor is private, so bind is the only way to create a binding, and it passes only
   * views it has found.
   */
  private ItemPreviewBinding(@NonNull FrameLayout rootView, @NonNull TouchImageView image,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.image = image;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params apply without attaching, which keeps the returned view as the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.image;
      // The lookups run in field order, so if both children are missing, the exception names
      // image, not lottieAnimationView.
      TouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      return new ItemPreviewBinding((FrameLayout) rootView, image, lottieAnimationView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
