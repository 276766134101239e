/*
 * Binds item_feedback_image, a FrameLayout root with an add_image IconView, a delete FrameLayout
 * and a SquareImageView, to typed fields. inflate builds the tree and bind resolves add_image,
 * delete and image in that order. bind throws NullPointerException with the resource name of the
 * first view it cannot find, so all three must be in the layout.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.IconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeedbackImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names are the camelCase form of the ids, so add_image in the layout becomes addImage
   * here.
   */
  @NonNull
  public final IconView addImage;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final SquareImageView image;

  private ItemFeedbackImageBinding(@NonNull FrameLayout rootView, @NonNull IconView addImage,
      @NonNull FrameLayout delete, @NonNull SquareImageView image) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.delete = delete;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_image;
      IconView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.delete;
      // The lookup is generic, so a view with this id that is not a FrameLayout makes this
      // assignment throw ClassCastException instead of reaching the missing-id path.
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Built only after all three children were found; the root must itself be a FrameLayout for
      // the cast to pass.
      return new ItemFeedbackImageBinding((FrameLayout) rootView, addImage, delete, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
