/*
 * Binds the item_video layout, a FrameLayout root that is also exposed as videoLayout, holding the
 * cover, blurred cover, mask, placeholder and a VideoView. bind looks up the five children in
 * order, with videoLayout taken from the root instead of searched for, and throws at the first
 * child it cannot find. inflate builds the tree and delegates to bind.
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
import com.sellavo.play.video.VideoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View coverMask;

  @NonNull
  public final ShapeableImageView coverView;

  @NonNull
  public final ShapeableImageView coverViewBlur;

  @NonNull
  public final View placeholder;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  private ItemVideoBinding(@NonNull FrameLayout rootView, @NonNull View coverMask,
      @NonNull ShapeableImageView coverView, @NonNull ShapeableImageView coverViewBlur,
      @NonNull View placeholder, @NonNull FrameLayout videoLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.coverMask = coverMask;
    this.coverView = coverView;
    this.coverViewBlur = coverViewBlur;
    this.placeholder = placeholder;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root only; attachToParent true requires parent to be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the child that was not found
    // and the message below names it.
    missingId: {
      id = R.id.cover_mask;
      View coverMask = ViewBindings.findChildViewById(rootView, id);
      if (coverMask == null) {
        break missingId;
      }

      id = R.id.cover_view;
      ShapeableImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.cover_view_blur;
      ShapeableImageView coverViewBlur = ViewBindings.findChildViewById(rootView, id);
      if (coverViewBlur == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // videoLayout is the root itself, not a child, so it is cast rather than looked up and can
      // never trigger the missing-view path; it and getRoot return the same FrameLayout.
      FrameLayout videoLayout = (FrameLayout) rootView;

      // This is the last lookup, so a missing video_view is reported only after all four cover and
      // placeholder views are found.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemVideoBinding((FrameLayout) rootView, coverMask, coverView, coverViewBlur,
          placeholder, videoLayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
