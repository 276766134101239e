/*
 * Binds the nineteen child views of the view_home_head layout to typed final fields. These cover
 * the avatar, nickname, sign, identity and ip views, the background image and its TriangleView
 * mask, the attention view, the edit-info and action views, and four counts (attention, fans,
 * likes, pv), each with its own LinearLayout container, inside llNum. The inflate overloads
 * inflate the layout, optionally add it to a parent and pass the root to bind. bind looks up every
 * ID in a fixed order, builds the instance only when all are present, and otherwise throws naming
 * the first absent ID.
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
import com.sellavo.play.arch.view.text.IconTextView;
import com.sellavo.play.view.AvatarView;
import com.sellavo.play.view.EmptyGoneTextView;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.TriangleView;
import com.sellavo.play.view.attention.AttentionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHomeHeadBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ConstraintLayout, so the layout's top view must be that type
   * or the cast throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout action;

  @NonNull
  public final AttentionView attention;

  /**
   * Each count text and its container are looked up separately, so the layout must keep both IDs;
   * either one missing aborts the bind.
   */
  @NonNull
  public final KipoTextView attentionNum;

  @NonNull
  public final LinearLayout attentionNumContainer;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TriangleView backgroundMask;

  @NonNull
  public final KipoTextView editInfo;

  @NonNull
  public final KipoTextView fansNum;

  @NonNull
  public final LinearLayout fansNumContainer;

  @NonNull
  public final IconTextView identity;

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
   * Private, so bind is the only source of instances and all nineteen fields are non-null by then.
   * Six parameters are KipoTextView and five are LinearLayout, so a reordered argument list would
   * still compile and silently assign the wrong views.
   */
  private ViewHomeHeadBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout action,
      @NonNull AttentionView attention, @NonNull KipoTextView attentionNum,
      @NonNull LinearLayout attentionNumContainer, @NonNull AvatarView avatar,
      @NonNull ImageView background, @NonNull TriangleView backgroundMask,
      @NonNull KipoTextView editInfo, @NonNull KipoTextView fansNum,
      @NonNull LinearLayout fansNumContainer, @NonNull IconTextView identity, @NonNull IconView ip,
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

  @NonNull
  public static ViewHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false regardless of the flag, so a given parent only
    // contributes layout params; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.view_home_head, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding its ID, so the error path knows which view is
    // missing. Lookups run in declaration order, so if fans_num and sign are both absent, fans_num
    // is reported and sign is never checked.
    missingId: {
      id = R.id.action;
      // Lookups search beneath the root, so views nested inside containers such as llNum are found
      // directly from it without first resolving their parents.
      FrameLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.attention;
      AttentionView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.attention_num;
      KipoTextView attentionNum = ViewBindings.findChildViewById(rootView, id);
      if (attentionNum == null) {
        break missingId;
      }

      id = R.id.attention_num_container;
      LinearLayout attentionNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (attentionNumContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_mask;
      // background_mask is a TriangleView; a view with this ID but a different class would fail on
      // this assignment with a ClassCastException rather than reaching the missing-ID path.
      TriangleView backgroundMask = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMask == null) {
        break missingId;
      }

      id = R.id.edit_info;
      KipoTextView editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.fans_num;
      KipoTextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.fans_num_container;
      LinearLayout fansNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (fansNumContainer == null) {
        break missingId;
      }

      id = R.id.identity;
      IconTextView identity = ViewBindings.findChildViewById(rootView, id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.ip;
      IconView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.like_num;
      KipoTextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.like_num_container;
      LinearLayout likeNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeNumContainer == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.nickname;
      KipoTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pv_num;
      KipoTextView pvNum = ViewBindings.findChildViewById(rootView, id);
      if (pvNum == null) {
        break missingId;
      }

      id = R.id.pv_num_container;
      LinearLayout pvNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (pvNumContainer == null) {
        break missingId;
      }

      id = R.id.sign;
      EmptyGoneTextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order exactly; the shared types
      // mean the compiler will not catch a swap.
      return new ViewHomeHeadBinding((ConstraintLayout) rootView, action, attention, attentionNum,
          attentionNumContainer, avatar, background, backgroundMask, editInfo, fansNum,
          fansNumContainer, identity, ip, likeNum, likeNumContainer, llNum, nickname, pvNum,
          pvNumContainer, sign);
    }
    // Reached only after a break; the resource name gives the exception a readable ID instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
