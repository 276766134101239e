/*
 * Binds the twelve views of the activity_gamedetail_commentdetail layout to typed final fields
 * under a FrameLayout root. The two inflate methods inflate the layout and hand its root to bind,
 * which can also be called on an already inflated view. bind fetches each view in a fixed order
 * and stops at the first one it cannot find, reporting that id by name; only a complete set
 * reaches the constructor.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.CaiView;
import com.sellavo.play.view.CommentView;
import com.sellavo.play.view.GameCommentDetailBottomNumTextView;
import com.sellavo.play.view.LikeView;
import com.sellavo.play.view.ReplyInputView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGamedetailCommentdetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to FrameLayout, so the layout's top element has
   * to be one.
   */
  private final FrameLayout rootView;

  public final CaiView caiView;

  public final GameCommentDetailBottomNumTextView commentNum;

  public final CommentView commentView;

  public final TextView likeNum;

  public final LikeView likeView;

  public final ConstraintLayout ll;

  public final View mask;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final KipoTextView reply;

  public final ReplyInputView replyInput;

  public final View topLine;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private ActivityGamedetailCommentdetailBinding(FrameLayout rootView,
      CaiView caiView, GameCommentDetailBottomNumTextView commentNum,
      CommentView commentView, TextView likeNum, LikeView likeView,
      ConstraintLayout ll, View mask, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, KipoTextView reply,
      ReplyInputView replyInput, View topLine) {
    this.rootView = rootView;
    this.caiView = caiView;
    this.commentNum = commentNum;
    this.commentView = commentView;
    this.likeNum = likeNum;
    this.likeView = likeView;
    this.ll = ll;
    this.mask = mask;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.reply = reply;
    this.replyInput = replyInput;
    this.topLine = topLine;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityGamedetailCommentdetailBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  public static ActivityGamedetailCommentdetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so it returns the layout root rather than parent;
    // passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gamedetail_commentdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked in declaration order, so the first missing one wins: if both likeNum and
   * topLine were absent, like_num would be the id reported. A found view of the wrong class fails
   * with ClassCastException at its assignment rather than with the missing-view message.
   */
  public static ActivityGamedetailCommentdetailBinding bind(View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.caiView;
      CaiView caiView = ViewBindings.findChildViewById(rootView, id);
      if (caiView == null) {
        break missingId;
      }

      id = R.id.comment_num;
      GameCommentDetailBottomNumTextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.commentView;
      CommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.likeView;
      LikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reply;
      KipoTextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.reply_input;
      ReplyInputView replyInput = ViewBindings.findChildViewById(rootView, id);
      if (replyInput == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the FrameLayout cast can still
      // throw if the root is another type.
      return new ActivityGamedetailCommentdetailBinding((FrameLayout) rootView, caiView,
          commentNum, commentView, likeNum, likeView, ll, mask, recyclerView, refreshLayout, reply,
          replyInput, topLine);
    }
    // Converts the failing id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
