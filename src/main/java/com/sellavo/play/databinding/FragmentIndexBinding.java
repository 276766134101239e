/*
 * Binds the fragment_index layout, a FrameLayout root holding nine required children, from the app
 * bar and toolbar through the search controls to the tab strip and pager. inflate creates the tree
 * and calls bind. bind resolves the children one after another and returns a holder only when
 * every one is present. Any gap ends in a NullPointerException naming the first missing id. The
 * holder keeps no other state and never changes its fields after construction.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.PagerTabLayout;
import com.sellavo.play.R;
import com.sellavo.play.view.IconView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton download;

  @NonNull
  public final IconView search;

  /**
   * Declared as a plain View, so any widget with id search_bg passes the lookup and callers get
   * only View methods.
   */
  @NonNull
  public final View searchBg;

  @NonNull
  public final ImageButton searchMenu;

  @NonNull
  public final ImageButton signIn;

  @NonNull
  public final PagerTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentIndexBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton download, @NonNull IconView search, @NonNull View searchBg,
      @NonNull ImageButton searchMenu, @NonNull ImageButton signIn,
      @NonNull PagerTabLayout tabLayout, @NonNull ConstraintLayout toolbar,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.download = download;
    this.search = search;
    this.searchBg = searchBg;
    this.searchMenu = searchMenu;
    this.signIn = signIn;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives the root layout params from that parent. The
    // addView below does the attaching, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names the
    // view that failed. For example, if only sign_in and toolbar are absent, the search stops at
    // sign_in and the message names sign_in.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.download;
      ImageButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.search;
      // findChildViewById returns a generic type, so the cast to IconView happens at this
      // assignment. A view with this id but another class throws ClassCastException rather than
      // breaking out.
      IconView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_bg;
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.search_menu;
      ImageButton searchMenu = ViewBindings.findChildViewById(rootView, id);
      if (searchMenu == null) {
        break missingId;
      }

      id = R.id.sign_in;
      ImageButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // tab_layout and viewpager are also looked up by FragmentHomeDynamicBinding. Each lookup
      // searches only under its own root, so the two layouts use these ids without clashing.
      PagerTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentIndexBinding((FrameLayout) rootView, appBar, download, search, searchBg,
          searchMenu, signIn, tabLayout, toolbar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
