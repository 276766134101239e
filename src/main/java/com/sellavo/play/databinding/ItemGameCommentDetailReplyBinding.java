/*
 * Gives callers typed access to the sixteen child views of the item_game_comment_detail_reply
 * layout, under a ConstraintLayout root. Callers either inflate the layout through one of the two
 * inflate overloads or pass an inflated view to bind; both paths end in bind, which does every
 * lookup. bind fills all fields before the private constructor runs, so a binding exists only when
 * every view was found, and a missing one ends in a NullPointerException that names its resource
 * id. Callers then read the public fields directly, and getRoot gives them the view to place in a
 * list row or container.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.AvatarImageView;
import com.sellavo.play.view.CommentView;
import com.sellavo.play.view.EmptyGoneTextView;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.LikeView;
import com.sellavo.play.view.LimitedLinearLayout;
import com.sellavo.play.view.NickAndIdentityView;
import com.sellavo.play.view.TranslateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameCommentDetailReplyBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final LimitedLinearLayout container;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final FrameLayout exaContainer;

  @NonNull
  public final KipoTextView examine;

  @NonNull
  public final EmptyGoneTextView ipLocation;

  @NonNull
  public final LikeView likeView;

  @NonNull
  public final KipoTextView lookAll;

  @NonNull
  public final NickAndIdentityView nickAndIdentityView;

  @NonNull
  public final IconView phone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final CommentView replyNum;

  @NonNull
  public final Space space;

  @NonNull
  public final KipoTextView time;

  @NonNull
  public final TranslateView translate;

  /**
   * Arguments arrive in the order bind passes them, which matches the field order; swapping two
   * arguments of the same type, such as the four KipoTextView ones, would compile and silently
   * bind the wrong views.
   */
  private ItemGameCommentDetailReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatar, @NonNull LimitedLinearLayout container,
      @NonNull KipoTextView content, @NonNull FrameLayout exaContainer,
      @NonNull KipoTextView examine, @NonNull EmptyGoneTextView ipLocation,
      @NonNull LikeView likeView, @NonNull KipoTextView lookAll,
      @NonNull NickAndIdentityView nickAndIdentityView, @NonNull IconView phone,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout replyContainer,
      @NonNull CommentView replyNum, @NonNull Space space, @NonNull KipoTextView time,
      @NonNull TranslateView translate) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.content = content;
    this.exaContainer = exaContainer;
    this.examine = examine;
    this.ipLocation = ipLocation;
    this.likeView = likeView;
    this.lookAll = lookAll;
    this.nickAndIdentityView = nickAndIdentityView;
    this.phone = phone;
    this.recyclerView = recyclerView;
    this.replyContainer = replyContainer;
    this.replyNum = replyNum;
    this.space = space;
    this.time = time;
    this.translate = translate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attach, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ItemGameCommentDetailReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCommentDetailReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is given only so the root's layout params come from parent; attaching
    // happens separately below, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_game_comment_detail_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All views are resolved here, so an inflated layout that lacks any required id fails before
    // the binding is returned.
    return bind(root);
  }

  @NonNull
  public static ItemGameCommentDetailReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id first and breaks out on the first null, so after the block id names the
    // view that was absent; later views in the order are not checked.
    missingId: {
      id = R.id.avatar;
      AvatarImageView avatar = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.container;
      LimitedLinearLayout container = (LimitedLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      KipoTextView content = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // Layout ids written with underscores, such as ip_location, look_all and reply_container,
      // map to camelCase fields; a renamed id in the layout must be renamed here too or the lookup
      // fails.
      id = R.id.ip_location;
      EmptyGoneTextView ipLocation = (EmptyGoneTextView) ViewBindings.findChildViewById(rootView, id);
      if (ipLocation == null) {
        break missingId;
      }

      id = R.id.likeView;
      LikeView likeView = (LikeView) ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.look_all;
      KipoTextView lookAll = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (lookAll == null) {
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

      // A RecyclerView found here comes back with no adapter or layout manager set by this class;
      // the caller supplies them.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reply_container;
      LinearLayout replyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.replyNum;
      CommentView replyNum = (CommentView) ViewBindings.findChildViewById(rootView, id);
      if (replyNum == null) {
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

      id = R.id.translate;
      TranslateView translate = (TranslateView) ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemGameCommentDetailReplyBinding((ConstraintLayout) rootView, avatar, container,
          content, exaContainer, examine, ipLocation, likeView, lookAll, nickAndIdentityView, phone,
          recyclerView, replyContainer, replyNum, space, time, translate);
    }
    // The numeric id is turned into its resource name so the exception text says which view is
    // absent, for example "<package>:id/translate" when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
