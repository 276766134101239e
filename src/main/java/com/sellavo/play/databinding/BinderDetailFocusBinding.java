/*
 * Binds the binder_detail_focus layout, a LinearLayout root with one TextView, focus_content.
 * inflate leads to bind, which either returns the binding or throws naming the missing id.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;

public final class BinderDetailFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView focusContent;

  private BinderDetailFocusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView focusContent) {
    // rootView is private and exposed only through getRoot, while focusContent is read directly.
    this.rootView = rootView;
    this.focusContent = focusContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderDetailFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderDetailFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true attachToParent adds the view below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.binder_detail_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderDetailFocusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single lookup, the only id that can be reported missing is focus_content.
      id = R.id.focus_content;
      TextView focusContent = ViewBindings.findChildViewById(rootView, id);
      if (focusContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new BinderDetailFocusBinding((LinearLayout) rootView, focusContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
