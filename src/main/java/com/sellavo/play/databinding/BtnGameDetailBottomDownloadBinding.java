/*
 * Binds the btn_game_detail_bottom_download layout, whose FrameLayout root holds a LinearLayout
 * container, a ProgressBar, a KipoTextView and an ImageView. Inflating through either overload
 * ends in bind, which looks up the four children in order and throws on the first one missing. A
 * returned binding therefore has all four references set.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class BtnGameDetailBottomDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound as a LinearLayout, so the lookup in bind fails with ClassCastException if the view with
   * this ID is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final ProgressBar downloadviewPb;

  @NonNull
  public final KipoTextView downloadviewStatus;

  @NonNull
  public final ImageView icon;

  private BtnGameDetailBottomDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout downloadContainer, @NonNull ProgressBar downloadviewPb,
      @NonNull KipoTextView downloadviewStatus, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.downloadContainer = downloadContainer;
    this.downloadviewPb = downloadviewPb;
    this.downloadviewStatus = downloadviewStatus;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnGameDetailBottomDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout
    // params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnGameDetailBottomDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btn_game_detail_bottom_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnGameDetailBottomDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups stop at the first null, leaving its ID in id. For example, with icon
    // missing the other three succeed and the message then names icon.
    missingId: {
      id = R.id.download_container;
      LinearLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.downloadview_pb;
      ProgressBar downloadviewPb = ViewBindings.findChildViewById(rootView, id);
      if (downloadviewPb == null) {
        break missingId;
      }

      id = R.id.downloadview_status;
      KipoTextView downloadviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadviewStatus == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new BtnGameDetailBottomDownloadBinding((FrameLayout) rootView, downloadContainer,
          downloadviewPb, downloadviewStatus, icon);
    }
    // Resolving the name needs the ID to exist in the app resources, which holds here because id
    // always comes from an R.id constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
