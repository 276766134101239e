/*
 * Wraps the fragment_category layout: a ConstraintLayout root with two RecyclerViews (left and
 * right), a LinearLayout named bottom, the positive and reset text views, and a plain view named
 * top_view. inflate loads R.layout.fragment_category and passes the root to bind. bind finds the
 * six children in a fixed order and throws on the first missing ID. All fields are final and set
 * once through the private constructor.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RecyclerView left;

  @NonNull
  public final KipoTextView positive;

  @NonNull
  public final KipoTextView reset;

  @NonNull
  public final RecyclerView right;

  /**
   * Typed as plain View, so any view class placed under R.id.top_view satisfies bind without a
   * cast failure.
   */
  @NonNull
  public final View topView;

  /**
   * Private, so every instance comes from bind with all six children present.
   */
  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
      @NonNull RecyclerView left, @NonNull KipoTextView positive, @NonNull KipoTextView reset,
      @NonNull RecyclerView right, @NonNull View topView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.left = left;
    this.positive = positive;
    this.reset = reset;
    this.right = right;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-appropriate LayoutParams. A true
    // attachToParent with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.left;
      // The result is cast to RecyclerView here. A different class under R.id.left throws
      // ClassCastException instead of the missing-ID error.
      RecyclerView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.positive;
      KipoTextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.reset;
      KipoTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.right;
      RecyclerView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Because the target type is View, this lookup can fail only by being absent, not by type.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new FragmentCategoryBinding((ConstraintLayout) rootView, bottom, left, positive, reset,
          right, topView);
    }
    // Example: with bottom and left present but positive absent, id holds R.id.positive and the
    // message names id/positive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
