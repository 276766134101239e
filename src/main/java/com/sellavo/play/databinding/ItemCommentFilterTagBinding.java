/*
 * Wraps the item_comment_filter_tag layout, whose root is a single KipoTextView, so this binding
 * holds no child references and getRoot returns the text view itself.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemCommentFilterTagBinding implements ViewBinding {
  @NonNull
  private final KipoTextView rootView;

  private ItemCommentFilterTagBinding(@NonNull KipoTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KipoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding the view to it is a separate step.
    View root = inflater.inflate(R.layout.item_comment_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentFilterTagBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind checks for itself; a root
    // of another type fails on the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCommentFilterTagBinding((KipoTextView) rootView);
  }
}
