/*
 * Gives callers typed access to the item_game_comment_detail_reply_inner layout, a FrameLayout
 * root with a ReplyTextView and a TranslateView. Both inflate overloads end in bind, which looks
 * up the two views by id and either builds the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.view.ReplyTextView;
import com.sellavo.play.view.TranslateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameCommentDetailReplyInnerBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot, the view the caller places in its container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ReplyTextView content;

  @NonNull
  public final TranslateView translate;

  private ItemGameCommentDetailReplyInnerBinding(@NonNull FrameLayout rootView,
      @NonNull ReplyTextView content, @NonNull TranslateView translate) {
    this.rootView = rootView;
    this.content = content;
    this.translate = translate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCommentDetailReplyInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCommentDetailReplyInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets its layout params; the separate addView attaches it,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_comment_detail_reply_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCommentDetailReplyInnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Content is checked before translate; if both are absent, the message names content only.
    missingId: {
      id = R.id.content;
      ReplyTextView content = (ReplyTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.translate;
      TranslateView translate = (TranslateView) ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemGameCommentDetailReplyInnerBinding((FrameLayout) rootView, content, translate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
