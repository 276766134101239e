/*
 * Holds typed references to the five child views of the binder_collect_action layout, whose root
 * is a LinearLayout. Inflation goes through bind, which resolves the ids in field order and fails
 * with a NullPointerException naming the first missing one. Callers reach the views through the
 * public final fields, which are fixed once the binding is built.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class BinderCollectActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass with this id satisfies the lookup.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final KipoTextView state;

  @NonNull
  public final KipoTextView time;

  @NonNull
  public final KipoTextView title;

  private BinderCollectActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull ShapeableImageView image, @NonNull KipoTextView state, @NonNull KipoTextView time,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.state = state;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderCollectActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the layout are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderCollectActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.binder_collect_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderCollectActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because checkbox is checked first, it is the id reported if both it and a later view such
      // as title are absent.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.state;
      KipoTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      KipoTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new BinderCollectActionBinding((LinearLayout) rootView, checkbox, image, state, time,
          title);
    }
    // The resource name, such as one ending in id/time, makes the failing id readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
