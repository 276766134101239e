/*
 * Wraps the binder_home_comment layout, whose ConstraintLayout root holds twenty-five required
 * child views. These include avatar and nickname views, comment text and counts, rating and star
 * views, game artwork, title and download controls, and layout helpers such as a Space and a plain
 * View named mask. The two inflate overloads turn the layout into a view tree and pass its root to
 * bind. bind resolves every child by id in a fixed order and builds the binding only if all are
 * present, so removing or renaming any of these ids makes bind throw at the first gap.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.AvatarImageView;
import com.sellavo.play.view.CommentTextView;
import com.sellavo.play.view.CommentView;
import com.sellavo.play.view.DurationTextView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.LikeView;
import com.sellavo.play.view.NickAndIdentityView;
import com.sellavo.play.view.StarView;
import com.sellavo.play.view.comment.CommentMoreView;
import com.sellavo.play.view.download.DownloadButton;
import com.sellavo.play.view.miniGame.MiniGameView;
import com.google.android.material.imageview.ShapeableImageView;

import per.wsj.library.AndRatingBar;

/**
 * All twenty-five view fields are public and final and are filled once by the private constructor,
 * so callers read them directly and cannot reassign them.
 */
public final class BinderHomeCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the root is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CommentTextView comment;

  @NonNull
  public final KipoTextView commentNum;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final DurationTextView duration;

  @NonNull
  public final FrameLayout exaContainer;

  @NonNull
  public final KipoTextView examine;

  @NonNull
  public final TextView exceptScore;

  @NonNull
  public final ShapeableImageView gameBg;

  /**
   * Both this child and the root are ConstraintLayouts; gameContainer is the nested one found by
   * R.id.game_container, not the root.
   */
  @NonNull
  public final ConstraintLayout gameContainer;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LikeView likeView;

  @NonNull
  public final LinearLayout ll;

  /**
   * Declared as a plain View, so the lookup accepts whatever view type the layout uses for mask.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final MiniGameView miniButton;

  @NonNull
  public final CommentMoreView more;

  @NonNull
  public final NickAndIdentityView nickAndIdentityView;

  @NonNull
  public final IconView phone;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final CommentView replyNum;

  @NonNull
  public final Space space;

  @NonNull
  public final StarView star;

  @NonNull
  public final KipoTextView time;

  /**
   * Arguments follow the same order as the field declarations and the lookups in bind. With this
   * long positional list, swapping two parameters of the same type, such as gameBg and icon or
   * commentNum and examine, would still compile and would mix up the fields.
   */
  private BinderHomeCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatar, @NonNull LinearLayout buttonContainer,
      @NonNull CommentTextView comment, @NonNull KipoTextView commentNum,
      @NonNull DownloadButton downloadBtn, @NonNull DurationTextView duration,
      @NonNull FrameLayout exaContainer, @NonNull KipoTextView examine,
      @NonNull TextView exceptScore, @NonNull ShapeableImageView gameBg,
      @NonNull ConstraintLayout gameContainer, @NonNull GameTitleView gameTitleView,
      @NonNull ShapeableImageView icon, @NonNull LikeView likeView, @NonNull LinearLayout ll,
      @NonNull View mask, @NonNull MiniGameView miniButton, @NonNull CommentMoreView more,
      @NonNull NickAndIdentityView nickAndIdentityView, @NonNull IconView phone,
      @NonNull AndRatingBar ratingBar, @NonNull CommentView replyNum, @NonNull Space space,
      @NonNull StarView star, @NonNull KipoTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonContainer = buttonContainer;
    this.comment = comment;
    this.commentNum = commentNum;
    this.downloadBtn = downloadBtn;
    this.duration = duration;
    this.exaContainer = exaContainer;
    this.examine = examine;
    this.exceptScore = exceptScore;
    this.gameBg = gameBg;
    this.gameContainer = gameContainer;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.likeView = likeView;
    this.ll = ll;
    this.mask = mask;
    this.miniButton = miniButton;
    this.more = more;
    this.nickAndIdentityView = nickAndIdentityView;
    this.phone = phone;
    this.ratingBar = ratingBar;
    this.replyNum = replyNum;
    this.space = space;
    this.star = star;
    this.time = time;
  }

  /**
   * Returns the ConstraintLayout type rather than View, a covariant narrowing of the ViewBinding
   * method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderHomeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and carries no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderHomeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater size the root's layout params
    // for that parent. Attaching then happens only through addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.binder_home_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // already sits in parent.
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView through ViewBindings.findChildViewById, which returns
   * null rather than throwing when nothing matches.
   */
  @NonNull
  public static BinderHomeCommentBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The order of these checks decides which id the exception reports when several are missing.
      // For example, if both avatar and time are absent, the break happens at avatar, so the
      // message names avatar and the remaining 24 lookups are skipped.
      id = R.id.avatar;
      AvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.comment;
      CommentTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_num;
      KipoTextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.download_btn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.duration;
      DurationTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.exaContainer;
      FrameLayout exaContainer = ViewBindings.findChildViewById(rootView, id);
      if (exaContainer == null) {
        break missingId;
      }

      id = R.id.examine;
      KipoTextView examine = ViewBindings.findChildViewById(rootView, id);
      if (examine == null) {
        break missingId;
      }

      id = R.id.except_score;
      TextView exceptScore = ViewBindings.findChildViewById(rootView, id);
      if (exceptScore == null) {
        break missingId;
      }

      id = R.id.game_bg;
      ShapeableImageView gameBg = ViewBindings.findChildViewById(rootView, id);
      if (gameBg == null) {
        break missingId;
      }

      id = R.id.game_container;
      ConstraintLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.gameTitleView;
      GameTitleView gameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleView == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.likeView;
      LikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.miniButton;
      MiniGameView miniButton = ViewBindings.findChildViewById(rootView, id);
      if (miniButton == null) {
        break missingId;
      }

      id = R.id.more;
      CommentMoreView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nickAndIdentityView;
      NickAndIdentityView nickAndIdentityView = ViewBindings.findChildViewById(rootView, id);
      if (nickAndIdentityView == null) {
        break missingId;
      }

      id = R.id.phone;
      IconView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.replyNum;
      CommentView replyNum = ViewBindings.findChildViewById(rootView, id);
      if (replyNum == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.star;
      StarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.time;
      KipoTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // At this point all 25 locals are non-null. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new BinderHomeCommentBinding((ConstraintLayout) rootView, avatar, buttonContainer,
          comment, commentNum, downloadBtn, duration, exaContainer, examine, exceptScore, gameBg,
          gameContainer, gameTitleView, icon, likeView, ll, mask, miniButton, more,
          nickAndIdentityView, phone, ratingBar, replyNum, space, star, time);
    }
    // Reached only through a break, where id still holds the value assigned just before the failed
    // lookup. The label and this local can share the name missingId because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch therefore surfaces as a NullPointerException, not as an inflation
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
