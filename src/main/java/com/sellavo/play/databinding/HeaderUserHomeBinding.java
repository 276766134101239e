/*
 * Gathers the nineteen views of the header_user_home layout into typed, final fields on one
 * object. Callers use either inflate overload, both of which finish in bind, or pass an existing
 * root straight to bind. bind tries each child id in a fixed order and builds the object only when
 * every lookup succeeds. Otherwise it throws, naming the first id it could not find. No other
 * state is kept, and the fields never change after construction.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.AvatarView;
import com.sellavo.play.view.EmptyGoneTextView;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.TriangleView;
import com.sellavo.play.view.attention.AttentionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderUserHomeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts it to ConstraintLayout only after all
   * child lookups pass, so a root of another type fails at that late step with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout action;

  @NonNull
  public final AttentionView attention;

  @NonNull
  public final KipoTextView attentionNum;

  @NonNull
  public final LinearLayout attentionNumContainer;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView background;

  /**
   * Typed as TriangleView, so bind casts the view it finds. A plain View carrying this id throws a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final TriangleView backgroundMask;

  @NonNull
  public final KipoTextView editInfo;

  @NonNull
  public final KipoTextView fansNum;

  @NonNull
  public final LinearLayout fansNumContainer;

  @NonNull
  public final IconView identity;

  @NonNull
  public final IconView ip;

  @NonNull
  public final KipoTextView likeNum;

  @NonNull
  public final LinearLayout likeNumContainer;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final KipoTextView nickname;

  @NonNull
  public final KipoTextView pvNum;

  @NonNull
  public final LinearLayout pvNumContainer;

  @NonNull
  public final EmptyGoneTextView sign;

  /**
   * Private, leaving bind as the only way to build an instance. bind reaches this call only when
   * all nineteen lookups have returned a view.
   */
  private HeaderUserHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout action,
      @NonNull AttentionView attention, @NonNull KipoTextView attentionNum,
      @NonNull LinearLayout attentionNumContainer, @NonNull AvatarView avatar,
      @NonNull ImageView background, @NonNull TriangleView backgroundMask,
      @NonNull KipoTextView editInfo, @NonNull KipoTextView fansNum,
      @NonNull LinearLayout fansNumContainer, @NonNull IconView identity, @NonNull IconView ip,
      @NonNull KipoTextView likeNum, @NonNull LinearLayout likeNumContainer,
      @NonNull LinearLayout llNum, @NonNull KipoTextView nickname, @NonNull KipoTextView pvNum,
      @NonNull LinearLayout pvNumContainer, @NonNull EmptyGoneTextView sign) {
    this.rootView = rootView;
    this.action = action;
    this.attention = attention;
    this.attentionNum = attentionNum;
    this.attentionNumContainer = attentionNumContainer;
    this.avatar = avatar;
    this.background = background;
    this.backgroundMask = backgroundMask;
    this.editInfo = editInfo;
    this.fansNum = fansNum;
    this.fansNumContainer = fansNumContainer;
    this.identity = identity;
    this.ip = ip;
    this.likeNum = likeNum;
    this.likeNumContainer = likeNumContainer;
    this.llNum = llNum;
    this.nickname = nickname;
    this.pvNum = pvNum;
    this.pvNumContainer = pvNumContainer;
    this.sign = sign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container supplies layout params and the root stays
   * unattached.
   */
  @NonNull
  public static HeaderUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only shapes the root's layout params.
    // Attaching happens through the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation turns a missing id into an immediate exception, not a later
    // failure at first use.
    return bind(root);
  }

  @NonNull
  public static HeaderUserHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks out to the throw below with id left at the failing id.
    // The constructor call inside runs only after every lookup succeeds.
    missingId: {
      // Lookups follow field order, and only the first failure is reported. If action and sign are
      // both absent, the message names action.
      id = R.id.action;
      FrameLayout action = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.attention;
      AttentionView attention = (AttentionView) ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.attention_num;
      KipoTextView attentionNum = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (attentionNum == null) {
        break missingId;
      }

      id = R.id.attention_num_container;
      LinearLayout attentionNumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attentionNumContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_mask;
      TriangleView backgroundMask = (TriangleView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundMask == null) {
        break missingId;
      }

      id = R.id.edit_info;
      KipoTextView editInfo = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.fans_num;
      KipoTextView fansNum = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.fans_num_container;
      LinearLayout fansNumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fansNumContainer == null) {
        break missingId;
      }

      // identity and ip are both cast to IconView, so each fails with a ClassCastException if its
      // id belongs to a view of another type.
      id = R.id.identity;
      IconView identity = (IconView) ViewBindings.findChildViewById(rootView, id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.ip;
      IconView ip = (IconView) ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.like_num;
      KipoTextView likeNum = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.like_num_container;
      LinearLayout likeNumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (likeNumContainer == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.nickname;
      KipoTextView nickname = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pv_num;
      KipoTextView pvNum = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (pvNum == null) {
        break missingId;
      }

      id = R.id.pv_num_container;
      LinearLayout pvNumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pvNumContainer == null) {
        break missingId;
      }

      id = R.id.sign;
      EmptyGoneTextView sign = (EmptyGoneTextView) ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only the root's
      // descendants. A root that is not a ViewGroup makes the first lookup, action, return null,
      // so the throw names action's id.
      return new HeaderUserHomeBinding((ConstraintLayout) rootView, action, attention, attentionNum,
          attentionNumContainer, avatar, background, backgroundMask, editInfo, fansNum,
          fansNumContainer, identity, ip, likeNum, likeNumContainer, llNum, nickname, pvNum,
          pvNumContainer, sign);
    }
    // getResourceName converts the id of the failed lookup into a name of the form
    // package:id/entry, for example the entry like_num if likeNum was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
