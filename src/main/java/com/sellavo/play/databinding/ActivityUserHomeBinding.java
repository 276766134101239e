/*
 * Holds typed references to the activity_user_home layout under a CoordinatorLayout root. The
 * views are an app bar, a toolbar with avatar and nickname, back and more image views, a
 * PagerTabLayout, a ViewPager2, a FrameLayout cover and an included header. The header is not
 * stored as a view but as its own HeaderUserHomeBinding, built by passing the found header view to
 * that class's bind. As in the sibling bindings, bind resolves every id in order before
 * constructing the instance, and a missing one raises a NullPointerException naming it.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.PagerTabLayout;
import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserHomeBinding implements ViewBinding {

  /**
   * Private; getRoot returns it typed as CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbarLayout;
  public final ImageView back;
  public final FrameLayout blackListCoverLayout;
  /**
   * A nested binding rather than a View, built from the view found under R.id.header_view.
   */
  public final HeaderUserHomeBinding headerView;
  public final SquareImageView more;
  public final PagerTabLayout tabLayout;
  public final SquareImageView toolBarAvatar;
  public final KipoTextView toolBarNick;
  public final Toolbar toolbar;
  public final ViewPager2 viewpager;

  private ActivityUserHomeBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout,
      ImageView back, FrameLayout blackListCoverLayout, HeaderUserHomeBinding headerView,
      SquareImageView more, PagerTabLayout tabLayout, SquareImageView toolBarAvatar,
      KipoTextView toolBarNick, Toolbar toolbar, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.back = back;
    this.blackListCoverLayout = blackListCoverLayout;
    this.headerView = headerView;
    this.more = more;
    this.tabLayout = tabLayout;
    this.toolBarAvatar = toolBarAvatar;
    this.toolBarNick = toolBarNick;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return this.rootView;
  }

  public static ActivityUserHomeBinding bind(View rootView) {
    // Holds the id of the lookup in progress, read by the error path after the labelled block.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, R.id.appbar_layout);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.black_list_cover_layout;
      FrameLayout blackListCoverLayout = ViewBindings.findChildViewById(rootView, R.id.black_list_cover_layout);
      if (blackListCoverLayout == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Fetched as a plain View because it is handed straight to HeaderUserHomeBinding.bind
      // instead of being stored.
      View headerView = ViewBindings.findChildViewById(rootView, R.id.header_view);
      if (headerView == null) {
        break missingId;
      }
      // Runs before more, tab_layout and the later views are looked up, so any exception from the
      // nested bind surfaces first and those later views are not checked.
      HeaderUserHomeBinding headerViewBinding = HeaderUserHomeBinding.bind(headerView);

      id = R.id.more;
      SquareImageView more = ViewBindings.findChildViewById(rootView, R.id.more);
      if (more == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      PagerTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar_avatar;
      SquareImageView toolBarAvatar = ViewBindings.findChildViewById(rootView, R.id.tool_bar_avatar);
      if (toolBarAvatar == null) {
        break missingId;
      }

      id = R.id.tool_bar_nick;
      KipoTextView toolBarNick = ViewBindings.findChildViewById(rootView, R.id.tool_bar_nick);
      if (toolBarNick == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // headerViewBinding, not the raw header view, is passed to the constructor; the root is cast
      // to CoordinatorLayout only after every lookup has succeeded.
      return new ActivityUserHomeBinding((CoordinatorLayout) rootView, appbarLayout, back,
          blackListCoverLayout, headerViewBinding, more, tabLayout, toolBarAvatar, toolBarNick, toolbar,
          viewpager);
    }
    // Reached only through a break. For example, a layout missing R.id.toolbar yields a message
    // naming the toolbar id after all earlier views, header included, were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityUserHomeBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  public static ActivityUserHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent; attaching is done
    // separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
