/*
 * Gives typed, non-null handles to the FrameLayout root of the item_comment layout and the 27
 * views inside it, so a caller reaches each child through a field instead of searching the tree
 * each time. Control runs from inflate to bind to the private constructor. inflate builds the view
 * tree. bind finds every required child by ID and gives up at the first one that is absent. Only a
 * complete set of views reaches the constructor. Once built, the object holds nothing but final
 * references, so the set of views it points to never changes; only the views' own state does.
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
import com.sellavo.play.view.ReplyTextView;
import com.sellavo.play.view.TranslateView;
import com.sellavo.play.view.comment.CommentMoreView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import per.wsj.library.AndRatingBar;

/**
 * Implementing ViewBinding lets generic code ask for the root through getRoot without knowing
 * which concrete layout this is.
 */
public final class ItemCommentBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same view object that bind received,
   * narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Declared as a plain TextView rather than a custom view, so only the standard TextView API is
   * reachable through this field.
   */
  @NonNull
  public final TextView exceptScore;

  @NonNull
  public final LinearLayout foldLayout;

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
  public final KipoTextView lookMore;

  @NonNull
  public final CommentMoreView more;

  @NonNull
  public final NickAndIdentityView nickAndIdentityView;

  @NonNull
  public final IconView phone;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final ReplyTextView reply1;

  @NonNull
  public final ReplyTextView reply2;

  @NonNull
  public final ConstraintLayout replyContainer;

  @NonNull
  public final Space space;

  @NonNull
  public final KipoTextView time;

  @NonNull
  public final TranslateView translate;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor itself does no checking and just stores the references.
   */
  private ItemCommentBinding(@NonNull FrameLayout rootView, @NonNull AvatarImageView avatar,
      @NonNull CaiView caiView, @NonNull ConstraintLayout commentLayout,
      @NonNull CommentView commentView, @NonNull CommentTextView content,
      @NonNull DurationTextView duration, @NonNull FrameLayout exaContainer,
      @NonNull KipoTextView examine, @NonNull TextView exceptScore,
      @NonNull LinearLayout foldLayout, @NonNull KipoTextView foldReason,
      @NonNull LinearLayout foldReasonLayout, @NonNull LikeView likeView,
      @NonNull KipoTextView link, @NonNull LinearLayout linkContainer,
      @NonNull ShapeableImageView linkIcon, @NonNull KipoTextView lookMore,
      @NonNull CommentMoreView more, @NonNull NickAndIdentityView nickAndIdentityView,
      @NonNull IconView phone, @NonNull AndRatingBar ratingBar, @NonNull ReplyTextView reply1,
      @NonNull ReplyTextView reply2, @NonNull ConstraintLayout replyContainer,
      @NonNull Space space, @NonNull KipoTextView time, @NonNull TranslateView translate) {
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
    this.foldLayout = foldLayout;
    this.foldReason = foldReason;
    this.foldReasonLayout = foldReasonLayout;
    this.likeView = likeView;
    this.link = link;
    this.linkContainer = linkContainer;
    this.linkIcon = linkIcon;
    this.lookMore = lookMore;
    this.more = more;
    this.nickAndIdentityView = nickAndIdentityView;
    this.phone = phone;
    this.ratingBar = ratingBar;
    this.reply1 = reply1;
    this.reply2 = reply2;
    this.replyContainer = replyContainer;
    this.space = space;
    this.time = time;
    this.translate = translate;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form without a parent: no parent layout parameters can be generated, and the root stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters that suit it. Attachment
    // is always false here, because with true LayoutInflater returns the parent instead of the
    // inflated root, and bind needs the root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks for it, adding the root as the parent's last child with the
      // layout parameters created during inflation.
      parent.addView(root);
    }
    // Binding runs on the freshly inflated tree, so any of these IDs missing from the layout shows
    // up here as an exception rather than later as a null field.
    return bind(root);
  }

  /**
   * Works on any tree that is already built, not only one from inflate, as long as its root is a
   * FrameLayout. A root of another type passes all the lookups and then throws ClassCastException
   * in the cast before the constructor call.
   */
  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with a single
    // break, while id still holds the ID whose lookup failed. Example: if reply1 and translate are
    // both absent, the search stops at reply1 because it is checked first, and only that name is
    // reported.
    missingId: {
      // id is assigned before each lookup rather than after it, so it already names the view when
      // the break jumps out.
      id = R.id.avatar;
      // findChildViewById searches below the root. The cast assumes the layout declares this ID
      // with a compatible class; a mismatch raises ClassCastException instead of the missing-view
      // error.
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

      id = R.id.fold_layout;
      LinearLayout foldLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (foldLayout == null) {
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

      id = R.id.look_more;
      KipoTextView lookMore = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (lookMore == null) {
        break missingId;
      }

      id = R.id.more;
      CommentMoreView more = (CommentMoreView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      id = R.id.reply1;
      ReplyTextView reply1 = (ReplyTextView) ViewBindings.findChildViewById(rootView, id);
      if (reply1 == null) {
        break missingId;
      }

      id = R.id.reply2;
      ReplyTextView reply2 = (ReplyTextView) ViewBindings.findChildViewById(rootView, id);
      if (reply2 == null) {
        break missingId;
      }

      id = R.id.reply_container;
      ConstraintLayout replyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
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

      // This is the last lookup. A new required view needs its own step in this chain, a
      // constructor parameter and a field, with the argument placed at the matching position in
      // the call below.
      id = R.id.translate;
      TranslateView translate = (TranslateView) ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets the fields be
      // marked @NonNull.
      return new ItemCommentBinding((FrameLayout) rootView, avatar, caiView, commentLayout,
          commentView, content, duration, exaContainer, examine, exceptScore, foldLayout,
          foldReason, foldReasonLayout, likeView, link, linkContainer, linkIcon, lookMore, more,
          nickAndIdentityView, phone, ratingBar, reply1, reply2, replyContainer, space, time,
          translate);
    }
    // getResourceName turns the integer ID into its readable resource name, so the message says
    // which view is absent instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
