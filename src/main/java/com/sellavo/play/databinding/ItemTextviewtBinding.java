/*
 * Binds the item_textviewt row, a LinearLayout holding a KipoTextView content and an ImageView
 * selected. inflate builds the tree and calls bind, which resolves both children once and throws
 * if either is absent, so callers get either a full binding or an exception.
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

public final class ItemTextviewtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final ImageView selected;

  private ItemTextviewtBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView content,
      @NonNull ImageView selected) {
    this.rootView = rootView;
    this.content = content;
    this.selected = selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextviewtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes; the caller adds getRoot
    // to a container that sets its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextviewtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_textviewt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextviewtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first; a break therefore leaves id at the missing child, and
      // selected is not searched when content is missing.
      id = R.id.content;
      KipoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemTextviewtBinding((LinearLayout) rootView, content, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
