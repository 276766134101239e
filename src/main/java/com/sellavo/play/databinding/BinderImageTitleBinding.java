/*
 * Binds the binder_image_title layout: a FrameLayout root holding two KipoTextViews, a
 * RatioImageView, and a ConstraintLayout under the id mask. inflate creates the view and delegates
 * to bind. bind resolves the four children in the order desc, image, mask, title and throws on the
 * first one that is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.RatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BinderImageTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KipoTextView desc;

  @NonNull
  public final RatioImageView image;

  /**
   * Typed as ConstraintLayout, so the view under id mask must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout mask;

  @NonNull
  public final KipoTextView title;

  private BinderImageTitleBinding(@NonNull FrameLayout rootView, @NonNull KipoTextView desc,
      @NonNull RatioImageView image, @NonNull ConstraintLayout mask, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.image = image;
    this.mask = mask;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only afterwards, so the view passed to
    // bind is always the FrameLayout from this layout and never the parent.
    View root = inflater.inflate(R.layout.binder_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderImageTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. If both image and title were missing, the exception would name
    // image, because image is checked first.
    missingId: {
      id = R.id.desc;
      KipoTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mask;
      ConstraintLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout is reached only after all four children were found.
      return new BinderImageTitleBinding((FrameLayout) rootView, desc, image, mask, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
