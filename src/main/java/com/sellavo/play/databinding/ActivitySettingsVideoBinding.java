/*
 * Binds the activity_settings_video layout, giving typed access to three TextViews and one Switch.
 * inflate builds the view tree and passes its root to bind. bind looks up any_net, close_auto,
 * mute_play and wifi_net in that order. It then hands them to the private constructor, and throws
 * on the first ID with no matching view.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;

/**
 * 设置-视频设置
 */
public final class ActivitySettingsVideoBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anyNet;

  @NonNull
  public final TextView closeAuto;

  @NonNull
  public final Switch mutePlay;

  @NonNull
  public final TextView wifiNet;

  private ActivitySettingsVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView anyNet,
      @NonNull TextView closeAuto, @NonNull Switch mutePlay, @NonNull TextView wifiNet) {
    this.rootView = rootView;
    this.anyNet = anyNet;
    this.closeAuto = closeAuto;
    this.mutePlay = mutePlay;
    this.wifiNet = wifiNet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind needs. The parent, when given, only sets layout params at this point.
    View root = inflater.inflate(R.layout.activity_settings_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsVideoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.any_net;
      TextView anyNet = ViewBindings.findChildViewById(rootView, id);
      if (anyNet == null) {
        break missingId;
      }

      id = R.id.close_auto;
      TextView closeAuto = ViewBindings.findChildViewById(rootView, id);
      if (closeAuto == null) {
        break missingId;
      }

      id = R.id.mute_play;
      Switch mutePlay = ViewBindings.findChildViewById(rootView, id);
      if (mutePlay == null) {
        break missingId;
      }

      id = R.id.wifi_net;
      TextView wifiNet = ViewBindings.findChildViewById(rootView, id);
      if (wifiNet == null) {
        break missingId;
      }

      // Reached only once all four lookups succeeded.
      return new ActivitySettingsVideoBinding((LinearLayout) rootView, anyNet, closeAuto, mutePlay,
          wifiNet);
    }
    // For example, a layout without mute_play leaves id at R.id.mute_play, so the message names
    // that ID and wifi_net is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
