/*
 * Binds the binder_msg_attention layout to seven typed children of a ConstraintLayout root. These
 * include a FrameLayout under fl_nick, a Dot under red_dot, and two KipoTextViews under nickname
 * and time. inflate creates the tree from the layout resource without attaching, adds it to a
 * parent if asked, and passes the root to bind. bind fills the seven locals in order and returns a
 * binding only when none is null. Otherwise it turns the id of the first missing view into its
 * resource name and throws.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.Dot;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.attention.AttentionView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BinderMsgAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the layout ids: attentionBtn is looked up under attention_btn, flNick
   * under fl_nick, and redDot under red_dot.
   */
  @NonNull
  public final AttentionView attentionBtn;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final FrameLayout flNick;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final KipoTextView nickname;

  @NonNull
  public final Dot redDot;

  @NonNull
  public final KipoTextView time;

  private BinderMsgAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttentionView attentionBtn, @NonNull ShapeableImageView avatar,
      @NonNull FrameLayout flNick, @NonNull IconView iconView, @NonNull KipoTextView nickname,
      @NonNull Dot redDot, @NonNull KipoTextView time) {
    this.rootView = rootView;
    this.attentionBtn = attentionBtn;
    this.avatar = avatar;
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
  public static BinderMsgAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps no parent-derived layout params. A container that later adds
    // it without params supplies its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderMsgAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_msg_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderMsgAttentionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if avatar and red_dot are both absent, attention_btn is found, then avatar
    // fails, and the exception names avatar without red_dot ever being checked.
    missingId: {
      id = R.id.attention_btn;
      AttentionView attentionBtn = ViewBindings.findChildViewById(rootView, id);
      if (attentionBtn == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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
      KipoTextView nickname = ViewBindings.findChildViewById(rootView, id);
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

      // Reaching this return means all seven lookups were non-null; the ConstraintLayout cast is
      // the last step that can still fail.
      return new BinderMsgAttentionBinding((ConstraintLayout) rootView, attentionBtn, avatar,
          flNick, iconView, nickname, redDot, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
