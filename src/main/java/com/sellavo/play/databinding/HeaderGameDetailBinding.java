/*
 * Collects the twenty-three views of the header_game_detail layout into typed, final fields on one
 * object. Callers inflate the layout through either inflate overload, or call bind on a root they
 * already have. bind searches for each child id in a fixed order and constructs the object only
 * when all of them are found; the first id not found is turned into an exception message. The
 * object only holds references. It configures nothing: the list, pager and rating views still need
 * their adapters and values set by the caller.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.game.DetailPrizeView;
import com.sellavo.play.view.game.DetailTagsView;
import com.sellavo.play.view.text.TitleTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import per.wsj.library.AndRatingBar;

public final class HeaderGameDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is cast to ConstraintLayout only after every child
   * lookup has succeeded, so a root of another type throws a ClassCastException at that point, not
   * earlier.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView author;

  @NonNull
  public final LinearLayout bigEventContent;

  @NonNull
  public final FrameLayout bigEventGroup;

  @NonNull
  public final KipoTextView eventContent;

  @NonNull
  public final KipoTextView sellaVo;

  @NonNull
  public final TitleTextView gameName;

  @NonNull
  public final View imageThemeColor;

  @NonNull
  public final KipoTextView info;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final SquareImageView logo;

  @NonNull
  public final LinearLayout mediaView;

  @NonNull
  public final RecyclerView mediaViewRecycler;

  @NonNull
  public final View mediaViewSpace;

  @NonNull
  public final View mediaViewSpaceSingle;

  @NonNull
  public final View placeholder;

  @NonNull
  public final DetailPrizeView prizeView;

  @NonNull
  public final KipoTextView r;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final KipoTextView score;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final DetailTagsView tagsView;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ViewPager2 videoViewpager;

  private HeaderGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView author, @NonNull LinearLayout bigEventContent,
      @NonNull FrameLayout bigEventGroup, @NonNull KipoTextView eventContent,
      @NonNull KipoTextView sellaVo, @NonNull TitleTextView gameName, @NonNull View imageThemeColor,
      @NonNull KipoTextView info, @NonNull LinearLayout infoLayout, @NonNull SquareImageView logo,
      @NonNull LinearLayout mediaView, @NonNull RecyclerView mediaViewRecycler,
      @NonNull View mediaViewSpace, @NonNull View mediaViewSpaceSingle, @NonNull View placeholder,
      @NonNull DetailPrizeView prizeView, @NonNull KipoTextView r, @NonNull AndRatingBar ratingBar,
      @NonNull KipoTextView score, @NonNull ConstraintLayout scoreLayout,
      @NonNull DetailTagsView tagsView, @NonNull FrameLayout videoLayout,
      @NonNull ViewPager2 videoViewpager) {
    this.rootView = rootView;
    this.author = author;
    this.bigEventContent = bigEventContent;
    this.bigEventGroup = bigEventGroup;
    this.eventContent = eventContent;
    this.sellaVo = sellaVo;
    this.gameName = gameName;
    this.imageThemeColor = imageThemeColor;
    this.info = info;
    this.infoLayout = infoLayout;
    this.logo = logo;
    this.mediaView = mediaView;
    this.mediaViewRecycler = mediaViewRecycler;
    this.mediaViewSpace = mediaViewSpace;
    this.mediaViewSpaceSingle = mediaViewSpaceSingle;
    this.placeholder = placeholder;
    this.prizeView = prizeView;
    this.r = r;
    this.ratingBar = ratingBar;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.tagsView = tagsView;
    this.videoLayout = videoLayout;
    this.videoViewpager = videoViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The root is inflated without a container, so it
   * gets no parent-derived layout params and is left detached.
   */
  @NonNull
  public static HeaderGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent is used only to generate layout params for
    // the root. Attaching is done separately by addView. A caller passing attachToParent true with
    // a null parent gets a NullPointerException from addView.
    View root = inflater.inflate(R.layout.header_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating means a layout missing any required id throws immediately,
    // with the missing id's name.
    return bind(root);
  }

  @NonNull
  public static HeaderGameDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: any null lookup jumps past the return to the throw below, and id still holds
    // the id that failed. Only a full run of successful lookups reaches the constructor call.
    missingId: {
      // Order matters only for reporting. If both author and logo are missing, the message names
      // author, because it is tried first.
      id = R.id.author;
      KipoTextView author = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.big_event_content;
      LinearLayout bigEventContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bigEventContent == null) {
        break missingId;
      }

      id = R.id.big_event_group;
      FrameLayout bigEventGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bigEventGroup == null) {
        break missingId;
      }

      id = R.id.event_content;
      KipoTextView eventContent = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (eventContent == null) {
        break missingId;
      }

      id = R.id.sellaVo;
      KipoTextView sellaVo = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (sellaVo == null) {
        break missingId;
      }

      id = R.id.game_name;
      TitleTextView gameName = (TitleTextView) ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // Like mediaViewSpace, mediaViewSpaceSingle and placeholder, imageThemeColor is taken as a
      // plain View without a cast, so its concrete type in the layout may be anything.
      id = R.id.image_theme_color;
      View imageThemeColor = ViewBindings.findChildViewById(rootView, id);
      if (imageThemeColor == null) {
        break missingId;
      }

      id = R.id.info;
      KipoTextView info = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      SquareImageView logo = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.media_view;
      LinearLayout mediaView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // Found but not configured. bind sets no adapter or layout manager here; that is left to the
      // code using the binding.
      id = R.id.media_view_recycler;
      RecyclerView mediaViewRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mediaViewRecycler == null) {
        break missingId;
      }

      id = R.id.media_view_space;
      View mediaViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewSpace == null) {
        break missingId;
      }

      id = R.id.media_view_space_single;
      View mediaViewSpaceSingle = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewSpaceSingle == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.prize_view;
      DetailPrizeView prizeView = (DetailPrizeView) ViewBindings.findChildViewById(rootView, id);
      if (prizeView == null) {
        break missingId;
      }

      id = R.id.r;
      KipoTextView r = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      // Cast to the rating bar class from the per.wsj.library package. A view with this id but of
      // another type throws a ClassCastException, not the missing-view exception.
      id = R.id.rating_bar;
      AndRatingBar ratingBar = (AndRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.score;
      KipoTextView score = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_layout;
      ConstraintLayout scoreLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tags_view;
      DetailTagsView tagsView = (DetailTagsView) ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // As with mediaViewRecycler, the pager is only looked up. Its adapter and page callbacks are
      // the caller's job.
      id = R.id.video_viewpager;
      ViewPager2 videoViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (videoViewpager == null) {
        break missingId;
      }

      // The root is passed in by cast, not found by lookup, because findChildViewById searches
      // only the root's descendants. If the root is not a ViewGroup, the first lookup, author,
      // already returns null and the throw names author's id.
      return new HeaderGameDetailBinding((ConstraintLayout) rootView, author, bigEventContent,
          bigEventGroup, eventContent, sellaVo, gameName, imageThemeColor, info, infoLayout, logo,
          mediaView, mediaViewRecycler, mediaViewSpace, mediaViewSpaceSingle, placeholder,
          prizeView, r, ratingBar, score, scoreLayout, tagsView, videoLayout, videoViewpager);
    }
    // getResourceName turns the numeric id of the failed lookup into a readable name of the form
    // package:id/entry, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
