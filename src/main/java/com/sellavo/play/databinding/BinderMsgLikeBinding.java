/*
 * Gives typed access to the views of the binder_msg_like layout, whose root is a ConstraintLayout.
 * Both inflate methods build the view tree and then pass it to bind. bind looks up seven child
 * views by id and creates the object only when all of them are present. The fields are final, so
 * the views found at bind time stay fixed for the life of the object.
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

public final class BinderMsgLikeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the ConstraintLayout type that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final GuidelineTextView comment;

  @NonNull
  public final FrameLayout flNick;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final NickTextView nickname;

  @NonNull
  public final Dot redDot;

  @NonNull
  public final KipoTextView time;

  private BinderMsgLikeBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull GuidelineTextView comment, @NonNull FrameLayout flNick,
      @NonNull IconView iconView, @NonNull NickTextView nickname, @NonNull Dot redDot,
      @NonNull KipoTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comment = comment;
    this.flNick = flNick;
    this.iconView = iconView;
    this.nickname = nickname;
    this.redDot = redDot;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderMsgLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater ignores the layout_ attributes on the layout's root, and
    // the new view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderMsgLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to inflate only so the root gets layout params suited to it. Attaching
    // is always done by the explicit addView below, so if attachToParent is true while parent is
    // null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.binder_msg_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderMsgLikeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a view is absent the break leaves id
    // naming that view. Only the first absent view, in field order, is reported.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      GuidelineTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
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

      id = R.id.time;
      KipoTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout, even when all
      // seven children were found.
      return new BinderMsgLikeBinding((ConstraintLayout) rootView, avatar, comment, flNick,
          iconView, nickname, redDot, time);
    }
    // Example: if fl_nick is absent, id equals R.id.fl_nick and the message ends with its resolved
    // name in the form package:id/fl_nick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
