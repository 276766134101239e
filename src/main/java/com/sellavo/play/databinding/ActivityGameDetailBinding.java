/*
 * Holds typed references to the views of the activity_game_detail layout, so callers reach each
 * widget through a final field instead of repeated lookups. Either inflate method inflates the
 * layout and passes its root to bind, or a caller can run bind directly on a view that already
 * holds this layout. bind looks up all twenty-five child views in a fixed order and builds the
 * object only once every one is found; otherwise it throws, naming the first id it could not find.
 * The fields are set once in the private constructor and never reassigned, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.PagerTabLayout;
import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.GradientImageView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.ExpandFloatView;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.MyConstraintLayout;
import com.sellavo.play.view.MyCoordinatorLayout;
import com.sellavo.play.view.attention.AttentionView;
import com.sellavo.play.view.download.GameDetailBottomDownloadButton;
import com.sellavo.play.view.download.GameDetailBottomMiniButton;
import com.sellavo.play.view.game.GameDetailHeadView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityGameDetailBinding implements ViewBinding {
  /**
   * The root of the bound layout, reachable only through getRoot; bind casts it to FrameLayout, so
   * the layout's top element must be one.
   */
  private final FrameLayout rootView;

  public final AppBarLayout appbarLayout;

  public final AttentionView attention;

  public final GameDetailBottomDownloadButton bottomDownloadBtn;

  public final MyConstraintLayout bottomItem;

  public final View bottomLine;

  public final GameDetailBottomMiniButton bottomMiniBtn;

  public final KipoTextView bottomNum;

  public final LinearLayout bottomNumContainer;

  public final MyCoordinatorLayout coordinatorLayout;

  public final TextView deadline;

  public final ExpandFloatView downloadChannel;

  public final GradientImageView downloads;

  public final FrameLayout downloadsLayout;

  public final IconView freeTrial;

  public final GameDetailHeadView headView;

  public final GradientImageView more;

  public final IconView share;

  public final PagerTabLayout tabLayout;

  public final KipoTextView title;

  public final Toolbar toolbar;

  public final GradientImageView toolbarBack;

  public final ImageView toolbarBg;

  public final View toolbarBgMask;

  public final ViewPager2 viewpager;

  public final SquareImageView writeComment;

  /**
   * The constructor is private, so instances come only from bind, which passes it only non-null
   * views.
   */
  private ActivityGameDetailBinding(FrameLayout rootView,
      AppBarLayout appbarLayout, AttentionView attention,
      GameDetailBottomDownloadButton bottomDownloadBtn,
      MyConstraintLayout bottomItem, View bottomLine,
      GameDetailBottomMiniButton bottomMiniBtn, KipoTextView bottomNum,
      LinearLayout bottomNumContainer, MyCoordinatorLayout coordinatorLayout,
      TextView deadline, ExpandFloatView downloadChannel,
      GradientImageView downloads, FrameLayout downloadsLayout,
      IconView freeTrial, GameDetailHeadView headView,
      GradientImageView more, IconView share, PagerTabLayout tabLayout,
      KipoTextView title, Toolbar toolbar,
      GradientImageView toolbarBack, ImageView toolbarBg,
      View toolbarBgMask, ViewPager2 viewpager,
      SquareImageView writeComment) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.attention = attention;
    this.bottomDownloadBtn = bottomDownloadBtn;
    this.bottomItem = bottomItem;
    this.bottomLine = bottomLine;
    this.bottomMiniBtn = bottomMiniBtn;
    this.bottomNum = bottomNum;
    this.bottomNumContainer = bottomNumContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.deadline = deadline;
    this.downloadChannel = downloadChannel;
    this.downloads = downloads;
    this.downloadsLayout = downloadsLayout;
    this.freeTrial = freeTrial;
    this.headView = headView;
    this.more = more;
    this.share = share;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarBg = toolbarBg;
    this.toolbarBgMask = toolbarBgMask;
    this.viewpager = viewpager;
    this.writeComment = writeComment;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and nothing is
   * attached; use the three-argument form when a parent's params matter.
   */
  public static ActivityGameDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGameDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent instead of the layout root; attaching is done by hand below, so root always points at
    // the layout that bind expects.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so a layout edit that drops a view
    // fails here at the first inflate.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate, as long as it is a FrameLayout containing every
   * id below. Each lookup runs in turn, and the first null breaks out of the labelled block before
   * the constructor runs. For example, if both toolbar and viewpager were absent, only toolbar
   * would be reported, because it is checked first.
   */
  public static ActivityGameDetailBinding bind(View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    // The block ends in a return, so control leaves it without returning only through a break; the
    // code after it therefore runs only when a lookup failed.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches below rootView, and its result type is inferred from the
      // variable, so a view of a different class under this id fails with a ClassCastException
      // rather than the missing-view error.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.attention;
      AttentionView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.bottom_download_btn;
      GameDetailBottomDownloadButton bottomDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomDownloadBtn == null) {
        break missingId;
      }

      id = R.id.bottom_item;
      MyConstraintLayout bottomItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomItem == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_mini_btn;
      GameDetailBottomMiniButton bottomMiniBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomMiniBtn == null) {
        break missingId;
      }

      id = R.id.bottom_num;
      KipoTextView bottomNum = ViewBindings.findChildViewById(rootView, id);
      if (bottomNum == null) {
        break missingId;
      }

      id = R.id.bottom_num_container;
      LinearLayout bottomNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNumContainer == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      MyCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.deadline;
      TextView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.download_channel;
      ExpandFloatView downloadChannel = ViewBindings.findChildViewById(rootView, id);
      if (downloadChannel == null) {
        break missingId;
      }

      id = R.id.downloads;
      GradientImageView downloads = ViewBindings.findChildViewById(rootView, id);
      if (downloads == null) {
        break missingId;
      }

      id = R.id.downloads_layout;
      FrameLayout downloadsLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadsLayout == null) {
        break missingId;
      }

      id = R.id.free_trial;
      IconView freeTrial = ViewBindings.findChildViewById(rootView, id);
      if (freeTrial == null) {
        break missingId;
      }

      id = R.id.head_view;
      GameDetailHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.more;
      GradientImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.share;
      IconView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      PagerTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      GradientImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_bg;
      ImageView toolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBg == null) {
        break missingId;
      }

      id = R.id.toolbar_bg_mask;
      View toolbarBgMask = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBgMask == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.write_comment;
      SquareImageView writeComment = ViewBindings.findChildViewById(rootView, id);
      if (writeComment == null) {
        break missingId;
      }

      // The cast runs only after all twenty-five lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ActivityGameDetailBinding((FrameLayout) rootView, appbarLayout, attention,
          bottomDownloadBtn, bottomItem, bottomLine, bottomMiniBtn, bottomNum, bottomNumContainer,
          coordinatorLayout, deadline, downloadChannel, downloads, downloadsLayout, freeTrial,
          headView, more, share, tabLayout, title, toolbar, toolbarBack, toolbarBg, toolbarBgMask,
          viewpager, writeComment);
    }
    // getResourceName turns the numeric id into its readable package:id/entry form, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, and no partial
    // binding is returned, so callers either get every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
