/*
 * Binds the fragment_message_game layout: a LinearLayout root with a FrameLayout, a FixDragLayout
 * and a RecyclerView as required children. Both inflate methods create the tree and end in bind,
 * so either entry point gets the same checks. bind finds the three children by id in that order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.layout.FixDragLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMessageGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout msgGameContainer;

  @NonNull
  public final FixDragLayout recyclerviewContainer;

  @NonNull
  public final RecyclerView tabRecyclerView;

  private FragmentMessageGameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout msgGameContainer, @NonNull FixDragLayout recyclerviewContainer,
      @NonNull RecyclerView tabRecyclerView) {
    this.rootView = rootView;
    this.msgGameContainer = msgGameContainer;
    this.recyclerviewContainer = recyclerviewContainer;
    this.tabRecyclerView = tabRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageGameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed. In a
    // tree missing only tab_recycler_view, the first two lookups succeed and the block exits with
    // id equal to R.id.tab_recycler_view.
    missingId: {
      id = R.id.msg_game_container;
      FrameLayout msgGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgGameContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview_container;
      FixDragLayout recyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewContainer == null) {
        break missingId;
      }

      id = R.id.tab_recycler_view;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      return new FragmentMessageGameBinding((LinearLayout) rootView, msgGameContainer,
          recyclerviewContainer, tabRecyclerView);
    }
    // The id is turned into a resource name only on this failure path, so a successful bind never
    // touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
