/*
 * Binds the activity_settings_privacy layout, exposing its three Switch views as final fields. The
 * inflate overloads inflate the layout and call bind on the root. bind finds each switch by ID and
 * stores them through the private constructor. It throws naming the first ID it cannot find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;

/**
 * 设置-隐私
 */
public final class ActivitySettingsPrivacyBinding implements ViewBinding {
  /**
   * The layout root must be a FrameLayout, since bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Switch areaSwitch;

  @NonNull
  public final Switch fansSwitch;

  @NonNull
  public final Switch sexSwitch;

  private ActivitySettingsPrivacyBinding(@NonNull FrameLayout rootView, @NonNull Switch areaSwitch,
      @NonNull Switch fansSwitch, @NonNull Switch sexSwitch) {
    this.rootView = rootView;
    this.areaSwitch = areaSwitch;
    this.fansSwitch = fansSwitch;
    this.sexSwitch = sexSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root for bind. Attachment to the
    // parent, if requested, follows.
    View root = inflater.inflate(R.layout.activity_settings_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPrivacyBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.area_switch;
      Switch areaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (areaSwitch == null) {
        break missingId;
      }

      id = R.id.fans_switch;
      Switch fansSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fansSwitch == null) {
        break missingId;
      }

      id = R.id.sex_switch;
      Switch sexSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sexSwitch == null) {
        break missingId;
      }

      // Reached only after area_switch, fans_switch and sex_switch were all found.
      return new ActivitySettingsPrivacyBinding((FrameLayout) rootView, areaSwitch, fansSwitch,
          sexSwitch);
    }
    // If area_switch is found but fans_switch is missing, id is R.id.fans_switch and the lookup of
    // sex_switch never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
