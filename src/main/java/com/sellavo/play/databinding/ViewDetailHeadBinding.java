/*
 * Gives typed access to the view_detail_head layout: a FrameLayout root holding a cover image, a
 * plain cover mask view, a plain placeholder view and a VideoView. Callers reach it through
 * inflate, which inflates and optionally attaches the tree, or through bind on an existing view.
 * bind looks up the four ids in order and throws, naming the first one that is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellavo.play.R;
import com.sellavo.play.video.VideoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDetailHeadBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers get nothing beyond View methods on it.
   */
  public final View coverMask;

  public final ShapeableImageView coverView;

  /**
   * Also a plain View; only View methods are available on it.
   */
  public final View placeholder;

  public final VideoView videoView;

  private ViewDetailHeadBinding(FrameLayout rootView, View coverMask,
      ShapeableImageView coverView, View placeholder, VideoView videoView) {
    this.rootView = rootView;
    this.coverMask = coverMask;
    this.coverView = coverView;
    this.placeholder = placeholder;
    this.videoView = videoView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewDetailHeadBinding inflate(LayoutInflater inflater) {
    // No parent, nothing attached.
    return inflate(inflater, null, false);
  }

  public static ViewDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return the FrameLayout root itself, using parent only for layout
    // params.
    View root = inflater.inflate(R.layout.view_detail_head, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDetailHeadBinding bind(View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run cover_mask, cover_view, placeholder, video_view; if cover_view and
      // video_view are both missing, cover_view is reported.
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

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes the cast throw ClassCastException.
      return new ViewDetailHeadBinding((FrameLayout) rootView, coverMask, coverView, placeholder,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
