/*
 * Gives typed access to the views of the activity_home layout. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up each required child by id and stops at the
 * first one that is absent. On success every field holds a found view, and getRoot returns the
 * CoordinatorLayout at the top. The header subtree is reached through a nested ViewHomeHeadBinding
 * rather than as a raw view. All fields are final, so a binding keeps the same views for its whole
 * life.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.PagerTabLayout;
import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final NestedScrollView blackListCover;

  @NonNull
  public final KipoTextView blackStausText;

  /**
   * Holds the binding for the header_view subtree, so the header's children are read as fields of
   * headerView rather than searched for again.
   */
  @NonNull
  public final ViewHomeHeadBinding headerView;

  @NonNull
  public final SquareImageView more;

  @NonNull
  public final PagerTabLayout tabLayout;

  @NonNull
  public final SquareImageView toolBarAvatar;

  @NonNull
  public final KipoTextView toolBarNick;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already passed its null check.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView back,
      @NonNull NestedScrollView blackListCover, @NonNull KipoTextView blackStausText,
      @NonNull ViewHomeHeadBinding headerView, @NonNull SquareImageView more,
      @NonNull PagerTabLayout tabLayout, @NonNull SquareImageView toolBarAvatar,
      @NonNull KipoTextView toolBarNick, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.back = back;
    this.blackListCover = blackListCover;
    this.blackStausText = blackStausText;
    this.headerView = headerView;
    this.more = more;
    this.tabLayout = tabLayout;
    this.toolBarAvatar = toolBarAvatar;
    this.toolBarNick = toolBarNick;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to attach to or to size the root against, so the result
    // is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the call returns the layout's own root rather than
    // parent, while a non-null parent still supplies matching layout params. Attaching is then
    // done by hand, and parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Each step sets id before searching, so when a view is missing the break leaves id naming
    // exactly that view. Lookups run in the order below, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.black_list_cover;
      NestedScrollView blackListCover = ViewBindings.findChildViewById(rootView, id);
      if (blackListCover == null) {
        break missingId;
      }

      id = R.id.black_staus_text;
      KipoTextView blackStausText = ViewBindings.findChildViewById(rootView, id);
      if (blackStausText == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The include's root is bound on its own here, so an exception thrown inside
      // ViewHomeHeadBinding.bind surfaces before the later ids are checked.
      ViewHomeHeadBinding binding_headerView = ViewHomeHeadBinding.bind(headerView);

      id = R.id.more;
      SquareImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      PagerTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar_avatar;
      SquareImageView toolBarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAvatar == null) {
        break missingId;
      }

      id = R.id.tool_bar_nick;
      KipoTextView toolBarNick = ViewBindings.findChildViewById(rootView, id);
      if (toolBarNick == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout. Any other root type
      // throws ClassCastException here.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, appbarLayout, back,
          blackListCover, blackStausText, binding_headerView, more, tabLayout, toolBarAvatar,
          toolBarNick, toolbar, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so an absent toolbar
    // gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
