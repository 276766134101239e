/*
 * Binds the activity_visitor_game_detail layout: a FrameLayout root plus twenty-three typed child
 * references, three of which are nested binding objects for included sub-layouts. Callers either
 * inflate, which creates the view tree and then delegates to bind, or call bind on an existing
 * tree. bind fetches every child by id in a fixed order and stops at the first null by throwing,
 * so an instance exists only when every listed view was found. All fields are final and set once
 * by the private constructor, so the references stay tied to the tree they came from.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.MyScrollView;
import com.sellavo.play.arch.view.image.GradientImageView;
import com.sellavo.play.ui.visitor.detail.VisitorDetailBottomButton;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.MyConstraintLayout;
import com.sellavo.play.view.attention.AttentionView;
import com.sellavo.play.view.game.DetailBasicView;
import com.sellavo.play.view.game.DetailHeadView;
import com.sellavo.play.view.game.DetailPrizeView;
import com.sellavo.play.view.game.DetailScoreView;
import com.sellavo.play.view.game.DetailTagsView;

public final class ActivityVisitorGameDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AttentionView attention;

  @NonNull
  public final DetailBasicView basicView;

  @NonNull
  public final VisitorDetailBottomButton bottomDownloadBtn;

  @NonNull
  public final MyConstraintLayout bottomItem;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final KipoTextView bottomNum;

  @NonNull
  public final LinearLayout bottomNumContainer;

  @NonNull
  public final FrameLayout detailHead;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final DetailHeadView headView;

  @NonNull
  public final IconView iconView;

  /**
   * Holds a binding wrapped around the view found under include_history rather than the raw view,
   * giving typed access to that included layout's own children.
   */
  @NonNull
  public final BinderDetailHistoryBinding includeHistory;

  /**
   * Holds the binding built from the include_intro view, so the children of that include are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final BinderDetailIntroVisitorBinding includeIntro;

  @NonNull
  public final BinderDetailPropertyBinding includeProperty;

  @NonNull
  public final DetailPrizeView prizeView;

  @NonNull
  public final DetailScoreView scoreView;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final DetailTagsView tagsView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final GradientImageView toolbarBack;

  @NonNull
  public final ImageView toolbarBg;

  @NonNull
  public final View toolbarBgMask;

  @NonNull
  public final KipoTextView visitorTitle;

  /**
   * Private so that only bind can build an instance, and only after every lookup has succeeded;
   * the arguments are assigned to the fields of the same name.
   */
  private ActivityVisitorGameDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AttentionView attention, @NonNull DetailBasicView basicView,
      @NonNull VisitorDetailBottomButton bottomDownloadBtn,
      @NonNull MyConstraintLayout bottomItem, @NonNull View bottomLine,
      @NonNull KipoTextView bottomNum, @NonNull LinearLayout bottomNumContainer,
      @NonNull FrameLayout detailHead, @NonNull LinearLayout detailView,
      @NonNull DetailHeadView headView, @NonNull IconView iconView,
      @NonNull BinderDetailHistoryBinding includeHistory,
      @NonNull BinderDetailIntroVisitorBinding includeIntro,
      @NonNull BinderDetailPropertyBinding includeProperty, @NonNull DetailPrizeView prizeView,
      @NonNull DetailScoreView scoreView, @NonNull MyScrollView scrollView,
      @NonNull DetailTagsView tagsView, @NonNull Toolbar toolbar,
      @NonNull GradientImageView toolbarBack, @NonNull ImageView toolbarBg,
      @NonNull View toolbarBgMask, @NonNull KipoTextView visitorTitle) {
    this.rootView = rootView;
    this.attention = attention;
    this.basicView = basicView;
    this.bottomDownloadBtn = bottomDownloadBtn;
    this.bottomItem = bottomItem;
    this.bottomLine = bottomLine;
    this.bottomNum = bottomNum;
    this.bottomNumContainer = bottomNumContainer;
    this.detailHead = detailHead;
    this.detailView = detailView;
    this.headView = headView;
    this.iconView = iconView;
    this.includeHistory = includeHistory;
    this.includeIntro = includeIntro;
    this.includeProperty = includeProperty;
    this.prizeView = prizeView;
    this.scoreView = scoreView;
    this.scrollView = scrollView;
    this.tagsView = tagsView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarBg = toolbarBg;
    this.toolbarBgMask = toolbarBgMask;
    this.visitorTitle = visitorTitle;
  }

  /**
   * Returns the FrameLayout the whole layout hangs from, the top of the tree that every other
   * field lives in.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must attach it.
   */
  @NonNull
  public static ActivityVisitorGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, and the parent, when given, only supplies layout
   * params. Attaching is then done by addView so that bind receives the inflated root, not the
   * parent. Passing attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityVisitorGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visitor_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a view whose descendants carry all the ids below. ViewBindings.findChildViewById
   * searches under the root, so the root's own id is not matched. Each result is cast to the
   * declared type, so a view of another class under one of these ids throws ClassCastException.
   */
  @NonNull
  public static ActivityVisitorGameDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The checks run in declaration order, so when several ids are missing the exception names
      // the earliest one. For example, with both bottom_num and toolbar absent, the message
      // reports bottom_num.
      id = R.id.attention;
      AttentionView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.basic_view;
      DetailBasicView basicView = ViewBindings.findChildViewById(rootView, id);
      if (basicView == null) {
        break missingId;
      }

      id = R.id.bottom_download_btn;
      VisitorDetailBottomButton bottomDownloadBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.detail_head;
      FrameLayout detailHead = ViewBindings.findChildViewById(rootView, id);
      if (detailHead == null) {
        break missingId;
      }

      id = R.id.detail_view;
      LinearLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.head_view;
      DetailHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iconView;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.include_history;
      // Included layouts are fetched as plain Views and then handed to their own binding's bind.
      // That bind can throw for a child missing inside the include before the later ids here are
      // checked.
      View includeHistory = ViewBindings.findChildViewById(rootView, id);
      if (includeHistory == null) {
        break missingId;
      }
      BinderDetailHistoryBinding binding_includeHistory = BinderDetailHistoryBinding.bind(includeHistory);

      id = R.id.include_intro;
      View includeIntro = ViewBindings.findChildViewById(rootView, id);
      if (includeIntro == null) {
        break missingId;
      }
      BinderDetailIntroVisitorBinding binding_includeIntro = BinderDetailIntroVisitorBinding.bind(includeIntro);

      id = R.id.include_property;
      View includeProperty = ViewBindings.findChildViewById(rootView, id);
      if (includeProperty == null) {
        break missingId;
      }
      BinderDetailPropertyBinding binding_includeProperty = BinderDetailPropertyBinding.bind(includeProperty);

      id = R.id.prize_view;
      DetailPrizeView prizeView = ViewBindings.findChildViewById(rootView, id);
      if (prizeView == null) {
        break missingId;
      }

      id = R.id.score_view;
      DetailScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tags_view;
      DetailTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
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

      id = R.id.visitor_title;
      KipoTextView visitorTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitorTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The root is cast to
      // FrameLayout, which throws ClassCastException if the layout's root is another type.
      return new ActivityVisitorGameDetailBinding((FrameLayout) rootView, attention, basicView,
          bottomDownloadBtn, bottomItem, bottomLine, bottomNum, bottomNumContainer, detailHead,
          detailView, headView, iconView, binding_includeHistory, binding_includeIntro,
          binding_includeProperty, prizeView, scoreView, scrollView, tagsView, toolbar, toolbarBack,
          toolbarBg, toolbarBgMask, visitorTitle);
    }
    // getResourceName turns the saved id into its full package:type/entry name, so the message
    // ends in id/visitor_title when visitor_title was the view not found. Throwing rather than
    // returning means callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
