/*
 * Collects the views of the header_firm_home layout into one object whose typed fields let callers
 * reach each view without further lookups. Both inflate overloads end in bind, and a caller that
 * already holds an inflated root can call bind directly. bind searches for twelve child views in a
 * fixed order. It builds an instance only when every one of them is found; otherwise it throws,
 * naming the first id it could not find. An instance holds nothing but these references, and no
 * field is reassigned after construction.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.AvatarView;
import com.sellavo.play.view.EmptyGoneTextView;
import com.sellavo.play.view.attention.AttentionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderFirmHomeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to ConstraintLayout only
   * after all lookups succeed, so a root of another type fails late, with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttentionView attention;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final View backgroundMask;

  @NonNull
  public final View divider;

  @NonNull
  public final KipoTextView fansNum;

  @NonNull
  public final LinearLayout fansNumLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final KipoTextView name;

  @NonNull
  public final KipoTextView pvNum;

  @NonNull
  public final LinearLayout pvNumContainer;

  @NonNull
  public final EmptyGoneTextView sign;

  /**
   * Private, so bind is the only way to create an instance. bind calls this only after each of its
   * lookups has returned a view, which is what makes every field non-null.
   */
  private HeaderFirmHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttentionView attention, @NonNull AvatarView avatar, @NonNull ImageView background,
      @NonNull View backgroundMask, @NonNull View divider, @NonNull KipoTextView fansNum,
      @NonNull LinearLayout fansNumLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull KipoTextView name, @NonNull KipoTextView pvNum, @NonNull LinearLayout pvNumContainer,
      @NonNull EmptyGoneTextView sign) {
    this.rootView = rootView;
    this.attention = attention;
    this.avatar = avatar;
    this.background = background;
    this.backgroundMask = backgroundMask;
    this.divider = divider;
    this.fansNum = fansNum;
    this.fansNumLayout = fansNumLayout;
    this.headerLayout = headerLayout;
    this.name = name;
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
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached to anything.
   */
  @NonNull
  public static HeaderFirmHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFirmHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params for the
    // root. Attaching, when asked for, happens through the addView call below. With attachToParent
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.header_firm_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on the freshly inflated root means a layout without a required id fails right
    // here, not when a field is first used.
    return bind(root);
  }

  @NonNull
  public static HeaderFirmHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still holding the id
    // just tried. The return inside the block runs only if all lookups succeed.
    missingId: {
      // Lookups follow field order, so when several ids are absent only the first in this order is
      // reported; for example, attention is reported ahead of avatar.
      id = R.id.attention;
      AttentionView attention = (AttentionView) ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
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

      // backgroundMask and divider are stored as plain View with no cast, so a view of any type
      // carrying these ids is accepted.
      id = R.id.background_mask;
      View backgroundMask = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMask == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fans_num;
      KipoTextView fansNum = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.fans_num_layout;
      LinearLayout fansNumLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fansNumLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.name;
      KipoTextView name = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      // The root is cast rather than looked up because findChildViewById searches only the root's
      // descendants. If the root is not a ViewGroup at all, every lookup returns null and bind
      // throws on attention.
      return new HeaderFirmHomeBinding((ConstraintLayout) rootView, attention, avatar, background,
          backgroundMask, divider, fansNum, fansNumLayout, headerLayout, name, pvNum, pvNumContainer,
          sign);
    }
    // Turns the numeric id into its full resource name. A missing divider, for instance, produces
    // a message that ends in a name of the form package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
