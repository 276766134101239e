/*
 * Binds the item_coming_footer layout, whose root is a LinearLayout with no child views exposed.
 * inflate builds the view, and bind only checks and casts the root.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;

import androidx.viewbinding.ViewBinding;

public final class ItemComingFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemComingFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coming_footer, parent, false);
    // Manual attach after inflating detached; parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComingFooterBinding bind(@NonNull View rootView) {
    // Rejects a null root with an exception carrying the parameter name, instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new ItemComingFooterBinding((LinearLayout) rootView);
  }
}
