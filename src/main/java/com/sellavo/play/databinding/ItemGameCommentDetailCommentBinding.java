/*
 * Collects typed references to the twenty child views of the item_game_comment_detail_comment
 * layout under a ConstraintLayout root, among them an AttentionView, an AvatarImageView, an
 * AndRatingBar, a TranslateView, several KipoTextViews and two plain View lines. Callers get an
 * instance from one of the inflate overloads, which both hand the inflated root to bind, or by
 * calling bind on an existing root. bind fetches each child by id in the order written and builds
 * the binding only when all twenty are present. The first id that finds nothing stops the search
 * and is reported in a NullPointerException, so every public field of a returned binding is
 * non-null.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.AvatarImageView;
import com.sellavo.play.view.DurationTextView;
import com.sellavo.play.view.EmptyGoneTextView;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.NickAndIdentityView;
import com.sellavo.play.view.TranslateView;
import com.sellavo.play.view.attention.AttentionView;
import com.google.android.material.imageview.ShapeableImageView;

import per.wsj.library.AndRatingBar;

public final class ItemGameCommentDetailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttentionView attentionBtn;

  @NonNull
  public final AvatarImageView avatar;

  /**
   * Declared as plain View, so the bottom_line lookup succeeds for whatever view class the layout
   * uses there.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final DurationTextView duration;

  @NonNull
  public final FrameLayout exaContainer;

  @NonNull
  public final KipoTextView examine;

  /**
   * A plain TextView rather than a KipoTextView; the lookup assigns to this type, so a view of an
   * unrelated class under except_score fails with ClassCastException.
   */
  @NonNull
  public final TextView exceptScore;

  @NonNull
  public final KipoTextView foldReason;

  @NonNull
  public final LinearLayout foldReasonLayout;

  @NonNull
  public final EmptyGoneTextView ipLocation;

  @NonNull
  public final KipoTextView link;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final ShapeableImageView linkIcon;

  @NonNull
  public final NickAndIdentityView nickAndIdentityView;

  @NonNull
  public final IconView phone;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final KipoTextView time;

  /**
   * Like bottomLine, typed as plain View.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TranslateView translate;

  /**
   * Parameters are positional: content, examine, foldReason, link and time are all KipoTextView,
   * and the two LinearLayouts and two Views also share types, so a swapped argument compiles and
   * wires the wrong view; bind passes them in field order.
   */
  private ItemGameCommentDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttentionView attentionBtn, @NonNull AvatarImageView avatar,
      @NonNull View bottomLine, @NonNull KipoTextView content, @NonNull DurationTextView duration,
      @NonNull FrameLayout exaContainer, @NonNull KipoTextView examine,
      @NonNull TextView exceptScore, @NonNull KipoTextView foldReason,
      @NonNull LinearLayout foldReasonLayout, @NonNull EmptyGoneTextView ipLocation,
      @NonNull KipoTextView link, @NonNull LinearLayout linkContainer,
      @NonNull ShapeableImageView linkIcon, @NonNull NickAndIdentityView nickAndIdentityView,
      @NonNull IconView phone, @NonNull AndRatingBar ratingBar, @NonNull KipoTextView time,
      @NonNull View topLine, @NonNull TranslateView translate) {
    this.rootView = rootView;
    this.attentionBtn = attentionBtn;
    this.avatar = avatar;
    this.bottomLine = bottomLine;
    this.content = content;
    this.duration = duration;
    this.exaContainer = exaContainer;
    this.examine = examine;
    this.exceptScore = exceptScore;
    this.foldReason = foldReason;
    this.foldReasonLayout = foldReasonLayout;
    this.ipLocation = ipLocation;
    this.link = link;
    this.linkContainer = linkContainer;
    this.linkIcon = linkIcon;
    this.nickAndIdentityView = nickAndIdentityView;
    this.phone = phone;
    this.ratingBar = ratingBar;
    this.time = time;
    this.topLine = topLine;
    this.translate = translate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCommentDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and the caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCommentDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout root instead of parent;
    // attaching happens by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_comment_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCommentDetailCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById casts its result to the declared local type, so a view of the wrong
      // class under an id throws ClassCastException rather than breaking out to the missing-view
      // error.
      id = R.id.attention_btn;
      AttentionView attentionBtn = ViewBindings.findChildViewById(rootView, id);
      if (attentionBtn == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content;
      KipoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.duration;
      DurationTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // Like nickAndIdentityView, this id is camelCase, unlike the snake_case ids around it; R.id
      // names follow the layout's android:id exactly.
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

      id = R.id.fold_reason;
      KipoTextView foldReason = ViewBindings.findChildViewById(rootView, id);
      if (foldReason == null) {
        break missingId;
      }

      id = R.id.fold_reason_layout;
      LinearLayout foldReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldReasonLayout == null) {
        break missingId;
      }

      id = R.id.ip_location;
      EmptyGoneTextView ipLocation = ViewBindings.findChildViewById(rootView, id);
      if (ipLocation == null) {
        break missingId;
      }

      // If both link and phone are missing from the layout, the search stops here and the
      // exception names link only, since link is checked before phone.
      id = R.id.link;
      KipoTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.link_container;
      LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.link_icon;
      ShapeableImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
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

      id = R.id.time;
      KipoTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.translate;
      TranslateView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeed; the root cast throws ClassCastException if
      // bind was given anything other than a ConstraintLayout.
      return new ItemGameCommentDetailCommentBinding((ConstraintLayout) rootView, attentionBtn,
          avatar, bottomLine, content, duration, exaContainer, examine, exceptScore, foldReason,
          foldReasonLayout, ipLocation, link, linkContainer, linkIcon, nickAndIdentityView, phone,
          ratingBar, time, topLine, translate);
    }
    // For example: "Missing required view with ID: com.sellavo.play:id/rating_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
