/*
 * Binds the header_game_detail_media_item layout, whose RelativeLayout root holds an image and a
 * start icon. Both inflate overloads end in bind. bind looks up the two children and reuses the
 * root as imageLayout. If either child is missing, it throws with that child's id name.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderGameDetailMediaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView start;

  /**
   * Private, so bind is the only source of instances. Here rootView and imageLayout always receive
   * the same object.
   */
  private HeaderGameDetailMediaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView image, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView start) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.start = start;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGameDetailMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGameDetailMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only provides layout params. If attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.header_game_detail_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGameDetailMediaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // imageLayout is the root itself, not a child, so it needs no lookup and no null check;
      // findChildViewById would not find the root anyway. A root that is not a RelativeLayout
      // throws a ClassCastException here.
      RelativeLayout imageLayout = (RelativeLayout) rootView;
      id = R.id.start;
      ImageView start = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      return new HeaderGameDetailMediaItemBinding((RelativeLayout) rootView, image, imageLayout,
          start);
    }
    // Only image or start can be reported as missing, and image is checked first when both are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
