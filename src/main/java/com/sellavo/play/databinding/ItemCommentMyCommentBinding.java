/*
 * Gives typed, non-null handles to the LinearLayout root of the item_comment_my_comment layout and
 * the 24 views within it, following the same inflate, bind and constructor path as
 * ItemCommentBinding. Compared with that binding, the root is a LinearLayout, fold and mycomment
 * are added, and reply1, reply2, replyContainer, lookMore and foldLayout are absent. Code written
 * against one of the two bindings therefore cannot be pointed at the other without changes. bind
 * stops at the first missing child, so an instance exists only when all 24 were found.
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

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.AvatarImageView;
import com.sellavo.play.view.CaiView;
import com.sellavo.play.view.CommentTextView;
import com.sellavo.play.view.CommentView;
import com.sellavo.play.view.DurationTextView;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.LikeView;
import com.sellavo.play.view.NickAndIdentityView;
import com.sellavo.play.view.TranslateView;
import com.sellavo.play.view.comment.CommentMoreView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import per.wsj.library.AndRatingBar;

/**
 * Implements ViewBinding, with getRoot narrowed to LinearLayout.
 */
public final class ItemCommentMyCommentBinding implements ViewBinding {
  /**
   * Private, and the same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final CaiView caiView;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final CommentView commentView;

  @NonNull
  public final CommentTextView content;

  @NonNull
  public final DurationTextView duration;

  @NonNull
  public final FrameLayout exaContainer;

  @NonNull
  public final KipoTextView examine;

  @NonNull
  public final TextView exceptScore;

  /**
   * Here fold is a single KipoTextView, whereas ItemCommentBinding exposes a LinearLayout named
   * foldLayout.
   */
  @NonNull
  public final KipoTextView fold;

  @NonNull
  public final KipoTextView foldReason;

  @NonNull
  public final LinearLayout foldReasonLayout;

  @NonNull
  public final LikeView likeView;

  @NonNull
  public final KipoTextView link;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final ShapeableImageView linkIcon;

  @NonNull
  public final CommentMoreView more;

  /**
   * Present only in this binding, not in ItemCommentBinding.
   */
  @NonNull
  public final KipoTextView mycomment;

  @NonNull
  public final NickAndIdentityView nickAndIdentityView;

  @NonNull
  public final IconView phone;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final Space space;

  @NonNull
  public final KipoTextView time;

  @NonNull
  public final TranslateView translate;

  /**
   * Private, so every instance passes through bind's null checks; the constructor only stores what
   * it is given.
   */
  private ItemCommentMyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView avatar, @NonNull CaiView caiView,
      @NonNull ConstraintLayout commentLayout, @NonNull CommentView commentView,
      @NonNull CommentTextView content, @NonNull DurationTextView duration,
      @NonNull FrameLayout exaContainer, @NonNull KipoTextView examine,
      @NonNull TextView exceptScore, @NonNull KipoTextView fold, @NonNull KipoTextView foldReason,
      @NonNull LinearLayout foldReasonLayout, @NonNull LikeView likeView,
      @NonNull KipoTextView link, @NonNull LinearLayout linkContainer,
      @NonNull ShapeableImageView linkIcon, @NonNull CommentMoreView more,
      @NonNull KipoTextView mycomment, @NonNull NickAndIdentityView nickAndIdentityView,
      @NonNull IconView phone, @NonNull AndRatingBar ratingBar, @NonNull Space space,
      @NonNull KipoTextView time, @NonNull TranslateView translate) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.caiView = caiView;
    this.commentLayout = commentLayout;
    this.commentView = commentView;
    this.content = content;
    this.duration = duration;
    this.exaContainer = exaContainer;
    this.examine = examine;
    this.exceptScore = exceptScore;
    this.fold = fold;
    this.foldReason = foldReason;
    this.foldReasonLayout = foldReasonLayout;
    this.likeView = likeView;
    this.link = link;
    this.linkContainer = linkContainer;
    this.linkIcon = linkIcon;
    this.more = more;
    this.mycomment = mycomment;
    this.nickAndIdentityView = nickAndIdentityView;
    this.phone = phone;
    this.ratingBar = ratingBar;
    this.space = space;
    this.time = time;
    this.translate = translate;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root with no parent layout parameters.
   */
  @NonNull
  public static ItemCommentMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_comment_my_comment, parent, false);
    if (attachToParent) {
      // Attaches only on request; the parent is assumed non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Any ID missing from the inflated layout surfaces here as an exception.
    return bind(root);
  }

  /**
   * Accepts any already-built tree, as long as its root is a LinearLayout; any other root type
   * makes the final cast throw ClassCastException.
   */
  @NonNull
  public static ItemCommentMyCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was just
    // searched. Example: if fold and mycomment are both missing, fold is checked first, so fold is
    // the one named in the error.
    missingId: {
      // Setting id before the lookup is what lets the error path name the right view.
      id = R.id.avatar;
      // The cast trusts the layout to declare this ID with a matching view class; a different
      // class throws ClassCastException instead of the missing-view error.
      AvatarImageView avatar = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.caiView;
      CaiView caiView = (CaiView) ViewBindings.findChildViewById(rootView, id);
      if (caiView == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      ConstraintLayout commentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentView;
      CommentView commentView = (CommentView) ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.content;
      CommentTextView content = (CommentTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.duration;
      DurationTextView duration = (DurationTextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.exaContainer;
      FrameLayout exaContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (exaContainer == null) {
        break missingId;
      }

      id = R.id.examine;
      KipoTextView examine = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (examine == null) {
        break missingId;
      }

      id = R.id.except_score;
      TextView exceptScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exceptScore == null) {
        break missingId;
      }

      id = R.id.fold;
      KipoTextView fold = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (fold == null) {
        break missingId;
      }

      id = R.id.fold_reason;
      KipoTextView foldReason = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (foldReason == null) {
        break missingId;
      }

      id = R.id.fold_reason_layout;
      LinearLayout foldReasonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (foldReasonLayout == null) {
        break missingId;
      }

      id = R.id.likeView;
      LikeView likeView = (LikeView) ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.link;
      KipoTextView link = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.link_container;
      LinearLayout linkContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.link_icon;
      ShapeableImageView linkIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.more;
      CommentMoreView more = (CommentMoreView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Lookups follow field order, so mycomment is checked between more and nickAndIdentityView.
      id = R.id.mycomment;
      KipoTextView mycomment = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (mycomment == null) {
        break missingId;
      }

      id = R.id.nickAndIdentityView;
      NickAndIdentityView nickAndIdentityView = (NickAndIdentityView) ViewBindings.findChildViewById(rootView, id);
      if (nickAndIdentityView == null) {
        break missingId;
      }

      id = R.id.phone;
      IconView phone = (IconView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AndRatingBar ratingBar = (AndRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.time;
      KipoTextView time = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This is the final lookup; a new required view needs its own step here, plus a constructor
      // parameter and a field, at the matching position in the argument list below.
      id = R.id.translate;
      TranslateView translate = (TranslateView) ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // Runs only when all 24 lookups are non-null.
      return new ItemCommentMyCommentBinding((LinearLayout) rootView, avatar, caiView, commentLayout,
          commentView, content, duration, exaContainer, examine, exceptScore, fold, foldReason,
          foldReasonLayout, likeView, link, linkContainer, linkIcon, more, mycomment,
          nickAndIdentityView, phone, ratingBar, space, time, translate);
    }
    // Turns the failing integer ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever sees a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
