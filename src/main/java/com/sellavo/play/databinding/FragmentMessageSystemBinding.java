/*
 * Binds the fragment_message_system layout: a LinearLayout root with a FrameLayout, a
 * FixDragLayout and a RecyclerView, read through public final fields. Both inflate methods create
 * the tree and hand it to bind. bind looks up the three children by id in order and throws a
 * NullPointerException naming the first one that is absent.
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

public final class FragmentMessageSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout msgSystemContainer;

  @NonNull
  public final FixDragLayout recyclerviewContainer;

  @NonNull
  public final RecyclerView tabRecyclerView;

  private FragmentMessageSystemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout msgSystemContainer, @NonNull FixDragLayout recyclerviewContainer,
      @NonNull RecyclerView tabRecyclerView) {
    this.rootView = rootView;
    this.msgSystemContainer = msgSystemContainer;
    this.recyclerviewContainer = recyclerviewContainer;
    this.tabRecyclerView = tabRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_system, parent, false);
    // With attachToParent true, parent must be non-null. The view is added after the parent's
    // existing children, keeping the layout params it got during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSystemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Setting id before each lookup lets the shared failure code below report the right view. If
    // only recyclerview_container is missing, msg_system_container is found first and the block
    // exits with id equal to R.id.recyclerview_container.
    missingId: {
      id = R.id.msg_system_container;
      FrameLayout msgSystemContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgSystemContainer == null) {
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

      // Reached only when all three lookups succeed. The layout root must be a LinearLayout for
      // this cast.
      return new FragmentMessageSystemBinding((LinearLayout) rootView, msgSystemContainer,
          recyclerviewContainer, tabRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
