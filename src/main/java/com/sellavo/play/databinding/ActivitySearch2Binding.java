/*
 * Gives typed access to the activity_search2 layout, whose root is a LinearLayout. inflate builds
 * the layout and hands it to bind. bind checks the two child ids first and two in order, and
 * throws on the first one that is missing. The root itself is exposed twice: once through getRoot
 * and once as rootContainer.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;

public final class ActivitySearch2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View first;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final FrameLayout two;

  private ActivitySearch2Binding(@NonNull LinearLayout rootView, @NonNull View first,
      @NonNull LinearLayout rootContainer, @NonNull FrameLayout two) {
    this.rootView = rootView;
    this.first = first;
    this.rootContainer = rootContainer;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearch2Binding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      // rootContainer is the root itself, not a lookup, so it cannot be missing and needs no id.
      // It and getRoot return the same LinearLayout object.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.two;
      FrameLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      return new ActivitySearch2Binding((LinearLayout) rootView, first, rootContainer, two);
    }
    // id still holds the failed lookup's id here, either first or two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
