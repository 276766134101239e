/*
 * Exposes the views of the view_blur_flag layout: an image and a title inside a MaterialCardView
 * root. Both inflate overloads end in bind. bind finds blur_image and then blur_title by id, and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavo.play.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBlurFlagBinding implements ViewBinding {
  /**
   * Card at the root of the layout; getRoot returns it typed as MaterialCardView.
   */
  private final MaterialCardView rootView;

  public final ImageView blurImage;

  public final TextView blurTitle;

  private ViewBlurFlagBinding(MaterialCardView rootView, ImageView blurImage, TextView blurTitle) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.blurTitle = blurTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ViewBlurFlagBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ViewBlurFlagBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the card, not the parent, as the return value; the parent only gives layout
    // params.
    View root = inflater.inflate(R.layout.view_blur_flag, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBlurFlagBinding bind(View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blur_image;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.blur_title;
      // Reached only if blur_image was found, so that id is reported when both views are absent.
      TextView blurTitle = ViewBindings.findChildViewById(rootView, id);
      if (blurTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException.
      return new ViewBlurFlagBinding((MaterialCardView) rootView, blurImage, blurTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
