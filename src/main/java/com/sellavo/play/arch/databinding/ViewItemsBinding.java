/*
 * Binds the item-list layout, a FrameLayout root holding a go-to-top image, a paging recycler view
 * and a pull-to-refresh layout. inflate builds the view tree and hands it to bind. bind resolves
 * the three children by id in order and throws on the first one missing.
 */
package com.sellavo.play.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.arch.view.layout.FixDragRefreshLayout;
import com.sellavo.play.arch.view.layout.ViewPagerRecyclerView2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ViewItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView gotoTop;

  @NonNull
  public final ViewPagerRecyclerView2 recyclerView;

  @NonNull
  public final FixDragRefreshLayout refreshLayout;

  private ViewItemsBinding(@NonNull FrameLayout rootView, @NonNull SquareImageView gotoTop,
      @NonNull ViewPagerRecyclerView2 recyclerView, @NonNull FixDragRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.gotoTop = gotoTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; the root is added to parent afterwards only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.viewItems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so leaving the block by break keeps the id that failed. If
    // gotoTop and recyclerView exist but refreshLayout does not, the message reports
    // refreshLayout.
    missingId: {
      id = ViewIds.gotoTop;
      SquareImageView gotoTop = ViewBindings.findChildViewById(rootView, id);
      if (gotoTop == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      ViewPagerRecyclerView2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      FixDragRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind only accepts a view tree whose top view is a
      // FrameLayout.
      return new ViewItemsBinding((FrameLayout) rootView, gotoTop, recyclerView, refreshLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message; an id unknown
    // to the resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
