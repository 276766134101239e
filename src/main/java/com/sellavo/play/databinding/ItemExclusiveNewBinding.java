/*
 * Binds item_exclusive_new, a LinearLayout root with an image child and a title child, to typed
 * fields. inflate builds the tree and bind resolves image, then title, by id. bind throws
 * NullPointerException naming the first one missing.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.RatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemExclusiveNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final KipoTextView title;

  private ItemExclusiveNewBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView image,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExclusiveNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExclusiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exclusive_new, parent, false);
    // Calling with attachToParent true and a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExclusiveNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemExclusiveNewBinding((LinearLayout) rootView, image, title);
    }
    // Turns the numeric id into its resource name for the message; a missing title, for example,
    // reports the name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
