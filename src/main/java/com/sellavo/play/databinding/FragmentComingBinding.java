/*
 * Wraps the fragment_coming layout: a RelativeLayout root containing a KipoTextView date tip, a
 * ViewPagerRecyclerView2, a SmartRefreshLayout and a CustomTabLayout. inflate loads
 * R.layout.fragment_coming and passes the root to bind. bind finds the four children in
 * declaration order, stops at the first ID that is absent, and throws with its resource name.
 * Callers reach the views only through the public final fields set in the private constructor.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.layout.ViewPagerRecyclerView2;
import com.sellavo.play.view.CustomTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentComingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KipoTextView dateTip;

  /**
   * Stored as ViewPagerRecyclerView2, so the view under R.id.recycler_view must be that class, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ViewPagerRecyclerView2 recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTabLayout tabLayout;

  /**
   * Private; bind is the only caller and passes four non-null children.
   */
  private FragmentComingBinding(@NonNull RelativeLayout rootView, @NonNull KipoTextView dateTip,
      @NonNull ViewPagerRecyclerView2 recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomTabLayout tabLayout) {
    this.rootView = rootView;
    this.dateTip = dateTip;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is built without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here. Attaching happens below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date_tip;
      KipoTextView dateTip = ViewBindings.findChildViewById(rootView, id);
      if (dateTip == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ViewPagerRecyclerView2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The generic lookup result is cast to the SmartRefreshLayout library class on assignment.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView must be a RelativeLayout for this
      // cast.
      return new FragmentComingBinding((RelativeLayout) rootView, dateTip, recyclerView,
          refreshLayout, tabLayout);
    }
    // Example: a layout without tab_layout passes the first three checks, leaves id at
    // R.id.tab_layout, and the message names id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
