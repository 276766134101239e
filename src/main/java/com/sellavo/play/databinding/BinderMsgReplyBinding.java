/*
 * Gives typed access to the eight views of the binder_msg_reply layout, whose root is a
 * ConstraintLayout. Both inflate methods inflate that layout and then pass the result to bind.
 * bind resolves every child by id and fails on the first one it cannot find. This binding differs
 * from the like-message binding only in having content and reply text views where that one has a
 * single comment view.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.AvatarView;
import com.sellavo.play.view.Dot;
import com.sellavo.play.view.GuidelineTextView;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.NickTextView;

public final class BinderMsgReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final GuidelineTextView content;

  @NonNull
  public final FrameLayout flNick;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final NickTextView nickname;

  @NonNull
  public final Dot redDot;

  /**
   * reply and time share the KipoTextView type, so only their separate ids keep them apart.
   */
  @NonNull
  public final KipoTextView reply;

  @NonNull
  public final KipoTextView time;

  private BinderMsgReplyBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull GuidelineTextView content, @NonNull FrameLayout flNick,
      @NonNull IconView iconView, @NonNull NickTextView nickname, @NonNull Dot redDot,
      @NonNull KipoTextView reply, @NonNull KipoTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.flNick = flNick;
    this.iconView = iconView;
    this.nickname = nickname;
    this.redDot = redDot;
    this.reply = reply;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderMsgReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container and
    // give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderMsgReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater itself; the manual addView happens only after
    // inflation succeeds, and bind runs afterwards in both cases.
    View root = inflater.inflate(R.layout.binder_msg_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderMsgReplyBinding bind(@NonNull View rootView) {
    int id;
    // A view that has the right id but a different class does not reach the missing-view path. The
    // generic findChildViewById assignment throws ClassCastException instead.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      GuidelineTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_nick;
      FrameLayout flNick = ViewBindings.findChildViewById(rootView, id);
      if (flNick == null) {
        break missingId;
      }

      id = R.id.iconView;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nickname;
      NickTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.red_dot;
      Dot redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      // Looked up after red_dot and before time, so a layout that lacks both reply and time
      // reports only reply.
      id = R.id.reply;
      KipoTextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.time;
      KipoTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, which is what makes the
      // @NonNull fields hold.
      return new BinderMsgReplyBinding((ConstraintLayout) rootView, avatar, content, flNick,
          iconView, nickname, redDot, reply, time);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to the view's
    // resources. Otherwise the message carries the readable name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
