/*
 * Gives typed access to the twenty-three views of the binder_my_comment layout, whose root is a
 * LinearLayout. The inflate methods create that layout and hand it to bind, and bind can also wrap
 * a view that was inflated elsewhere. bind checks the ids one by one in the same order as the
 * constructor parameters. It stops at the first id it cannot resolve, so an instance exists only
 * when every view was found. Some fields use Android or Material widget types and others use the
 * app's own view classes, and each field's declared type must match the class the layout gives
 * that id.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.CommentTextView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.LikeView;
import com.sellavo.play.view.NickAndIdentityView;
import com.sellavo.play.view.StarView;
import com.sellavo.play.view.download.DownloadButton;
import com.sellavo.play.view.miniGame.MiniGameView;
import com.google.android.material.imageview.ShapeableImageView;

import per.wsj.library.AndRatingBar;

public final class BinderMyCommentBinding implements ViewBinding {
  /**
   * Private root, typed as a LinearLayout because bind casts to that class; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView avatar;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * An IconView held under the id comment; it is separate from commentNum and from the content
   * text view.
   */
  @NonNull
  public final IconView comment;

  @NonNull
  public final KipoTextView commentNum;

  @NonNull
  public final CommentTextView content;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final KipoTextView examine;

  /**
   * Declared as a plain TextView, unlike the other text fields, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView exceptScore;

  /**
   * gameBg and icon are both Material ShapeableImageView instances, told apart only by the ids
   * game_bg and icon.
   */
  @NonNull
  public final ShapeableImageView gameBg;

  @NonNull
  public final ConstraintLayout gameContainer;

  @NonNull
  public final KipoTextView gameTime;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LikeView like;

  @NonNull
  public final LinearLayout ll;

  /**
   * Typed as a bare View, so its lookup accepts any widget class carrying R.id.mask and can fail
   * only if the id is absent.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final MiniGameView miniButton;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final NickAndIdentityView nickAndIdentityView;

  @NonNull
  public final IconView phone;

  /**
   * A rating bar from the per.wsj AndRatingBar library rather than the Android RatingBar, so its
   * API comes from that library.
   */
  @NonNull
  public final AndRatingBar score;

  @NonNull
  public final StarView star;

  @NonNull
  public final KipoTextView time;

  private BinderMyCommentBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView avatar,
      @NonNull LinearLayout buttonContainer, @NonNull IconView comment,
      @NonNull KipoTextView commentNum, @NonNull CommentTextView content,
      @NonNull DownloadButton downloadBtn, @NonNull KipoTextView examine,
      @NonNull TextView exceptScore, @NonNull ShapeableImageView gameBg,
      @NonNull ConstraintLayout gameContainer, @NonNull KipoTextView gameTime,
      @NonNull GameTitleView gameTitleView, @NonNull ShapeableImageView icon,
      @NonNull LikeView like, @NonNull LinearLayout ll, @NonNull View mask,
      @NonNull MiniGameView miniButton, @NonNull ImageButton more,
      @NonNull NickAndIdentityView nickAndIdentityView, @NonNull IconView phone,
      @NonNull AndRatingBar score, @NonNull StarView star, @NonNull KipoTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonContainer = buttonContainer;
    this.comment = comment;
    this.commentNum = commentNum;
    this.content = content;
    this.downloadBtn = downloadBtn;
    this.examine = examine;
    this.exceptScore = exceptScore;
    this.gameBg = gameBg;
    this.gameContainer = gameContainer;
    this.gameTime = gameTime;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.like = like;
    this.ll = ll;
    this.mask = mask;
    this.miniButton = miniButton;
    this.more = more;
    this.nickAndIdentityView = nickAndIdentityView;
    this.phone = phone;
    this.score = score;
    this.star = star;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root is not attached and its
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params. If attachToParent is
    // true and parent is null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.binder_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderMyCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it still names the view that was
    // not found. Any views found before that point are dropped.
    missingId: {
      id = R.id.avatar;
      SquareImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.comment;
      IconView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_num;
      KipoTextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.content;
      CommentTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.download_btn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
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

      id = R.id.game_time;
      KipoTextView gameTime = ViewBindings.findChildViewById(rootView, id);
      if (gameTime == null) {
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

      id = R.id.like;
      LikeView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mask;
      // For this entry, the unchecked generic return from findChildViewById needs no downcast, so
      // a type mismatch here is impossible.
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
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.score;
      // A view with id score whose class is not AndRatingBar throws ClassCastException on this
      // assignment rather than taking the missing-id path.
      AndRatingBar score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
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

      // All lookups succeeded at this point. The cast fails with ClassCastException if the
      // supplied root is not a LinearLayout.
      return new BinderMyCommentBinding((LinearLayout) rootView, avatar, buttonContainer, comment,
          commentNum, content, downloadBtn, examine, exceptScore, gameBg, gameContainer, gameTime,
          gameTitleView, icon, like, ll, mask, miniButton, more, nickAndIdentityView, phone, score,
          star, time);
    }
    // Example: a layout that lacks only miniButton passes the first sixteen checks, breaks with id
    // equal to R.id.miniButton, and throws with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
