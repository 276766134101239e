/*
 * Holds typed references to the views of the layout named by LayoutIds.JZ_VIEW_VIDEO_ITEM. These
 * are a ShapeableImageView from the Material library, a RelativeLayout, an ImageView and a
 * KipoTextView, all under a RelativeLayout root. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass it to bind. bind resolves the four children and
 * constructs the binding only when all of them are present. Otherwise it throws, naming the first
 * absent id.
 */
package com.sellavo.play.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.arch.view.KipoTextView;
import com.google.android.material.imageview.ShapeableImageView;

import res.LayoutIds;
import res.ViewIds;

public final class JzViewVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView start;

  @NonNull
  public final KipoTextView title;

  private JzViewVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView image, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView start, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzViewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzViewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only shapes the root's layout params.
    // Attaching is done explicitly, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.JZ_VIEW_VIDEO_ITEM, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzViewVideoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The order of lookups is image, imageLayout, start, title, and the first null result breaks
    // out with id still set to it. For example, a layout missing both start and title is reported
    // as missing start.
    missingId: {
      id = ViewIds.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = ViewIds.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = ViewIds.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children are non-null here, and the root is cast to RelativeLayout. A root of
      // another type throws ClassCastException even though the lookups succeeded.
      return new JzViewVideoItemBinding((RelativeLayout) rootView, image, imageLayout, start, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
