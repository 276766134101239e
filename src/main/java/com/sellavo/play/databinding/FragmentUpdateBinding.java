/*
 * Binds the fragment_update layout, which holds a Switch inside a container layout and a refresh
 * layout wrapping a ViewPagerRecyclerView2, with a FrameLayout content group, all under a
 * LinearLayout root. inflate builds the tree and calls bind. bind resolves the five children by id
 * in a fixed order and stops at the first missing one, throwing NullPointerException with its
 * resource name. Otherwise it returns a binding whose fields are final and non-null.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.layout.FixDragRefreshLayout;
import com.sellavo.play.arch.view.layout.ViewPagerRecyclerView2;

public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The framework android.widget.Switch, so the lookup fails with ClassCastException if the layout
   * uses a different switch class under this id.
   */
  @NonNull
  public final Switch autoDownloadUpdate;

  @NonNull
  public final FrameLayout contentGroup;

  @NonNull
  public final ViewPagerRecyclerView2 recyclerView;

  @NonNull
  public final FixDragRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout switchLayout;

  private FragmentUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Switch autoDownloadUpdate, @NonNull FrameLayout contentGroup,
      @NonNull ViewPagerRecyclerView2 recyclerView, @NonNull FixDragRefreshLayout refreshLayout,
      @NonNull LinearLayout switchLayout) {
    this.rootView = rootView;
    this.autoDownloadUpdate = autoDownloadUpdate;
    this.contentGroup = contentGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater result is the layout root because attachToRoot is false; attaching happens
    // afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // Lookups stop at the first null, so with both recycler_view and refresh_layout missing only
    // recycler_view is reported.
    missingId: {
      id = R.id.auto_download_update;
      Switch autoDownloadUpdate = ViewBindings.findChildViewById(rootView, id);
      if (autoDownloadUpdate == null) {
        break missingId;
      }

      id = R.id.content_group;
      FrameLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Each lookup is a fresh search of the root's children and does not rely on the order of
      // views in the tree, so a nested view is found here regardless of which view contains it.
      ViewPagerRecyclerView2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      FixDragRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentUpdateBinding((LinearLayout) rootView, autoDownloadUpdate, contentGroup,
          recyclerView, refreshLayout, switchLayout);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
