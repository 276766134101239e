/*
 * Binds the fragment_login_last layout, a ConstraintLayout root with eight required children: an
 * agreement view, an avatar image, a divider, three text views, a login container and a platform
 * icon. inflate creates the tree and passes it to bind. bind resolves each child in field order
 * and returns an immutable holder only when none is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.AgreementView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentLoginLastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgreementView agreement;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final KipoTextView email;

  /**
   * login is a LinearLayout container here, unlike the text view bound to login in
   * FragmentLoginEmailBinding, so callers get ViewGroup methods rather than text ones.
   */
  @NonNull
  public final LinearLayout login;

  @NonNull
  public final KipoTextView mobile;

  @NonNull
  public final KipoTextView nick;

  @NonNull
  public final ImageView thirdPlatformIcon;

  private FragmentLoginLastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementView agreement, @NonNull ShapeableImageView avatar, @NonNull View divider,
      @NonNull KipoTextView email, @NonNull LinearLayout login, @NonNull KipoTextView mobile,
      @NonNull KipoTextView nick, @NonNull ImageView thirdPlatformIcon) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.avatar = avatar;
    this.divider = divider;
    this.email = email;
    this.login = login;
    this.mobile = mobile;
    this.nick = nick;
    this.thirdPlatformIcon = thirdPlatformIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginLastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run agreement, avatar, divider, email, login, mobile, nick, third_platform_icon. If
    // only avatar and nick are absent, the break happens at avatar and the message names avatar.
    missingId: {
      id = R.id.agreement;
      AgreementView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as a plain View, so any widget with id divider passes this lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email;
      KipoTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.mobile;
      KipoTextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.nick;
      KipoTextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.third_platform_icon;
      ImageView thirdPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlatformIcon == null) {
        break missingId;
      }

      // All eight lookups passed at this point. The remaining risk is the root cast, which throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentLoginLastBinding((ConstraintLayout) rootView, agreement, avatar, divider,
          email, login, mobile, nick, thirdPlatformIcon);
    }
    // Converts the id to its package:id/name string, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
