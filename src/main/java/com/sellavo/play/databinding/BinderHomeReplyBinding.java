/*
 * Binds the binder_home_reply layout to typed references for the twenty-three required child views
 * under its ConstraintLayout root. Callers either call inflate, which inflates the layout and
 * hands the new root to bind, or call bind directly on a view inflated elsewhere. bind looks up
 * each child by id in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws, naming the first missing id. Every reference is final, so one instance
 * stays tied to the one view tree it was bound to.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.AvatarImageView;
import com.sellavo.play.view.CommentView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.GuidelineTextView;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.LikeView;
import com.sellavo.play.view.NickAndIdentityView;
import com.sellavo.play.view.ReplyTextView;
import com.sellavo.play.view.StarView;
import com.sellavo.play.view.comment.CommentMoreView;
import com.sellavo.play.view.download.DownloadButton;
import com.sellavo.play.view.miniGame.MiniGameView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BinderHomeReplyBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the same object that was passed to
   * bind, only cast, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final KipoTextView commentNum;

  @NonNull
  public final ReplyTextView content;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final FrameLayout exaContainer;

  @NonNull
  public final KipoTextView examine;

  @NonNull
  public final GuidelineTextView fcontent;

  @NonNull
  public final ShapeableImageView gameBg;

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
  public final CommentView replyNum;

  @NonNull
  public final Space space;

  @NonNull
  public final StarView star;

  @NonNull
  public final KipoTextView time;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores them without checks.
   */
  private BinderHomeReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatar, @NonNull LinearLayout buttonContainer,
      @NonNull KipoTextView commentNum, @NonNull ReplyTextView content,
      @NonNull DownloadButton downloadBtn, @NonNull FrameLayout exaContainer,
      @NonNull KipoTextView examine, @NonNull GuidelineTextView fcontent,
      @NonNull ShapeableImageView gameBg, @NonNull ConstraintLayout gameContainer,
      @NonNull GameTitleView gameTitleView, @NonNull ShapeableImageView icon,
      @NonNull LikeView likeView, @NonNull LinearLayout ll, @NonNull View mask,
      @NonNull MiniGameView miniButton, @NonNull CommentMoreView more,
      @NonNull NickAndIdentityView nickAndIdentityView, @NonNull IconView phone,
      @NonNull CommentView replyNum, @NonNull Space space, @NonNull StarView star,
      @NonNull KipoTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonContainer = buttonContainer;
    this.commentNum = commentNum;
    this.content = content;
    this.downloadBtn = downloadBtn;
    this.exaContainer = exaContainer;
    this.examine = examine;
    this.fcontent = fcontent;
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
    this.replyNum = replyNum;
    this.space = space;
    this.star = star;
    this.time = time;
  }

  /**
   * Returns the root bind received, typed as ConstraintLayout rather than View, which the
   * ViewBinding interface allows as a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static BinderHomeReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is then added with
   * parent.addView; a null parent with true throws a NullPointerException.
   */
  @NonNull
  public static BinderHomeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search the parent. Passing parent still
    // lets the root's layout attributes become layout params for that parent.
    View root = inflater.inflate(R.layout.binder_home_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a required view is missing the exception
    // comes with the root already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's ids, not only one made by inflate. Each
   * lookup result is assigned straight to a typed local, so a view found under an expected id but
   * of another class fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static BinderHomeReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The success path leaves through the return inside this block, so the code after it runs only
    // when a lookup came back null.
    missingId: {
      // For example, if avatar is found but buttonContainer is not, id equals R.id.buttonContainer
      // when the block exits, and the later lookups are never tried.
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

      id = R.id.comment_num;
      KipoTextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.content;
      ReplyTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.download_btn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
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

      id = R.id.fcontent;
      GuidelineTextView fcontent = ViewBindings.findChildViewById(rootView, id);
      if (fcontent == null) {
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

      // mask is taken as a plain View, so a view of any class under that id passes the typed
      // assignment.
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

      // The cast to ConstraintLayout happens only after all twenty-three lookups succeed, so a
      // root of another type that still holds every id fails here with a ClassCastException.
      return new BinderHomeReplyBinding((ConstraintLayout) rootView, avatar, buttonContainer,
          commentNum, content, downloadBtn, exaContainer, examine, fcontent, gameBg, gameContainer,
          gameTitleView, icon, likeView, ll, mask, miniButton, more, nickAndIdentityView, phone,
          replyNum, space, star, time);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, for example
    // ending in id/comment_num when commentNum is the first view missing, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and inflate either give a complete binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
