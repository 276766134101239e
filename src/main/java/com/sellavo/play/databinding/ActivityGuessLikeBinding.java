/*
 * Gives typed access to the five child views of the activity_guess_like layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind; bind looks up each
 * required view by id and either returns a complete binding or throws, naming the first id it did
 * not find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGuessLikeBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout, so the layout root must be one.
   */
  private final ConstraintLayout rootView;

  public final ImageButton back;

  public final View radius;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final ImageView toolImage;

  private ActivityGuessLikeBinding(ConstraintLayout rootView, ImageButton back,
      View radius, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ImageView toolImage) {
    this.rootView = rootView;
    this.back = back;
    this.radius = radius;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolImage = toolImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGuessLikeBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  public static ActivityGuessLikeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout itself; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guess_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run back, radius, recyclerView, refresh_layout, toolImage; the first null ends the
   * sequence, so a layout missing both radius and toolImage reports only radius.
   */
  public static ActivityGuessLikeBinding bind(View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.radius;
      View radius = ViewBindings.findChildViewById(rootView, id);
      if (radius == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolImage;
      ImageView toolImage = ViewBindings.findChildViewById(rootView, id);
      if (toolImage == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a root of another type throws ClassCastException
      // here.
      return new ActivityGuessLikeBinding((ConstraintLayout) rootView, back, radius, recyclerView,
          refreshLayout, toolImage);
    }
    // Turns the numeric id into its resource name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
