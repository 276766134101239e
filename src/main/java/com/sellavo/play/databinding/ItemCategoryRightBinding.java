/*
 * Binds the R.layout.item_category_right layout, a FrameLayout root with one text view, to a typed
 * binding. Both inflate overloads end in bind, which requires the title child. If title is
 * missing, bind throws a NullPointerException naming R.id.title.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCategoryRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KipoTextView title;

  /**
   * Private, so instances come only from bind after title has been found.
   */
  private ItemCategoryRightBinding(@NonNull FrameLayout rootView, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryRightBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name below.
    int id;
    // The only lookup, so any break here leaves id equal to R.id.title.
    missingId: {
      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemCategoryRightBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
