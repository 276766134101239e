/*
 * Builds a typed handle on the activity_settings_general layout so callers can reach its views as
 * fields instead of looking them up. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the eighteen child views by ID, in field order, and passes them to the
 * private constructor. bind is public, so it also works on a view inflated elsewhere. Every field
 * is final and set once, and bind throws rather than return a binding with a missing view.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.MenuView;

/**
 * 设置-常规
 */
public final class ActivitySettingsGeneralBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout autoNotice;

  @NonNull
  public final View autoNoticeDivider;

  @NonNull
  public final Switch autoNoticeSwitch;

  @NonNull
  public final KipoTextView autoTitle;

  @NonNull
  public final ConstraintLayout customPush;

  @NonNull
  public final Switch customPushSwitch;

  @NonNull
  public final KipoTextView customPushTitle;

  @NonNull
  public final MenuView device;

  @NonNull
  public final ConstraintLayout email;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final KipoTextView emailHint;

  @NonNull
  public final Switch emailNoticeSwitch;

  @NonNull
  public final KipoTextView emailTitle;

  @NonNull
  public final KipoTextView individuationTitle;

  @NonNull
  public final MenuView language;

  @NonNull
  public final ConstraintLayout recentPlay;

  @NonNull
  public final Switch recentPlaySwitch;

  @NonNull
  public final MenuView video;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. It only stores references and does no lookups of its own.
   */
  private ActivitySettingsGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout autoNotice, @NonNull View autoNoticeDivider,
      @NonNull Switch autoNoticeSwitch, @NonNull KipoTextView autoTitle,
      @NonNull ConstraintLayout customPush, @NonNull Switch customPushSwitch,
      @NonNull KipoTextView customPushTitle, @NonNull MenuView device,
      @NonNull ConstraintLayout email, @NonNull View emailDivider,
      @NonNull KipoTextView emailHint, @NonNull Switch emailNoticeSwitch,
      @NonNull KipoTextView emailTitle, @NonNull KipoTextView individuationTitle,
      @NonNull MenuView language, @NonNull ConstraintLayout recentPlay,
      @NonNull Switch recentPlaySwitch, @NonNull MenuView video) {
    this.rootView = rootView;
    this.autoNotice = autoNotice;
    this.autoNoticeDivider = autoNoticeDivider;
    this.autoNoticeSwitch = autoNoticeSwitch;
    this.autoTitle = autoTitle;
    this.customPush = customPush;
    this.customPushSwitch = customPushSwitch;
    this.customPushTitle = customPushTitle;
    this.device = device;
    this.email = email;
    this.emailDivider = emailDivider;
    this.emailHint = emailHint;
    this.emailNoticeSwitch = emailNoticeSwitch;
    this.emailTitle = emailTitle;
    this.individuationTitle = individuationTitle;
    this.language = language;
    this.recentPlay = recentPlay;
    this.recentPlaySwitch = recentPlaySwitch;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no parent is available to turn the root's layout_ attributes into
   * layout params at inflation time.
   */
  @NonNull
  public static ActivitySettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so the inflater returns the
    // layout root and not the parent. A given parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_settings_general, parent, false);
    // Attaching by hand after inflation keeps root as the layout's own top view, which is the view
    // bind must search under.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsGeneralBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks straight to the error code after this block, with id still holding
    // the ID that failed. The success path returns from inside the block and never reaches that
    // code.
    missingId: {
      id = R.id.auto_notice;
      // The generic result is cast to the variable's type on assignment, so a view with this ID
      // but another class fails with a ClassCastException rather than a null.
      ConstraintLayout autoNotice = ViewBindings.findChildViewById(rootView, id);
      if (autoNotice == null) {
        break missingId;
      }

      id = R.id.auto_notice_divider;
      View autoNoticeDivider = ViewBindings.findChildViewById(rootView, id);
      if (autoNoticeDivider == null) {
        break missingId;
      }

      id = R.id.auto_notice_switch;
      Switch autoNoticeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoNoticeSwitch == null) {
        break missingId;
      }

      id = R.id.auto_title;
      KipoTextView autoTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoTitle == null) {
        break missingId;
      }

      id = R.id.custom_push;
      ConstraintLayout customPush = ViewBindings.findChildViewById(rootView, id);
      if (customPush == null) {
        break missingId;
      }

      id = R.id.custom_push_switch;
      Switch customPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customPushSwitch == null) {
        break missingId;
      }

      id = R.id.custom_push_title;
      KipoTextView customPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (customPushTitle == null) {
        break missingId;
      }

      id = R.id.device;
      MenuView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.email;
      ConstraintLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_divider;
      View emailDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailDivider == null) {
        break missingId;
      }

      id = R.id.email_hint;
      KipoTextView emailHint = ViewBindings.findChildViewById(rootView, id);
      if (emailHint == null) {
        break missingId;
      }

      id = R.id.email_notice_switch;
      Switch emailNoticeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailNoticeSwitch == null) {
        break missingId;
      }

      id = R.id.email_title;
      KipoTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.individuation_title;
      KipoTextView individuationTitle = ViewBindings.findChildViewById(rootView, id);
      if (individuationTitle == null) {
        break missingId;
      }

      id = R.id.language;
      MenuView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.recent_play;
      ConstraintLayout recentPlay = ViewBindings.findChildViewById(rootView, id);
      if (recentPlay == null) {
        break missingId;
      }

      id = R.id.recent_play_switch;
      Switch recentPlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (recentPlaySwitch == null) {
        break missingId;
      }

      id = R.id.video;
      MenuView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new ActivitySettingsGeneralBinding((LinearLayout) rootView, autoNotice,
          autoNoticeDivider, autoNoticeSwitch, autoTitle, customPush, customPushSwitch,
          customPushTitle, device, email, emailDivider, emailHint, emailNoticeSwitch, emailTitle,
          individuationTitle, language, recentPlay, recentPlaySwitch, video);
    }
    // Example: if auto_notice and auto_notice_divider are found but auto_notice_switch is not, id
    // is R.id.auto_notice_switch here and the name has the form package:id/auto_notice_switch.
    // getResourceName itself throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
