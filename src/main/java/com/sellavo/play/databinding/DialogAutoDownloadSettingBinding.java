/*
 * Binds the dialog_auto_download_setting layout, a RelativeLayout root holding a Switch and a
 * close ImageView. inflate funnels into bind, which looks up both children by ID and either
 * returns an instance holding them or throws for the first one it cannot find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;

public final class DialogAutoDownloadSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch autoDownloadSubscribe;

  @NonNull
  public final ImageView close;

  private DialogAutoDownloadSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch autoDownloadSubscribe, @NonNull ImageView close) {
    this.rootView = rootView;
    this.autoDownloadSubscribe = autoDownloadSubscribe;
    this.close = close;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoDownloadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoDownloadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_auto_download_setting, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoDownloadSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first: if both views are absent, the exception names auto_download_subscribe,
      // since id still holds it at the break.
      id = R.id.auto_download_subscribe;
      Switch autoDownloadSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (autoDownloadSubscribe == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the root is another type.
      return new DialogAutoDownloadSettingBinding((RelativeLayout) rootView, autoDownloadSubscribe,
          close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
