/*
 * Wraps the download_view layout, whose root is itself a KipoTextView. bind needs no child lookups
 * and exposes that one view both through getRoot and as downloadviewStatus.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;

public final class DownloadViewBinding implements ViewBinding {
  @NonNull
  private final KipoTextView rootView;

  /**
   * The same object as rootView, so text set here changes the root.
   */
  @NonNull
  public final KipoTextView downloadviewStatus;

  private DownloadViewBinding(@NonNull KipoTextView rootView,
      @NonNull KipoTextView downloadviewStatus) {
    this.rootView = rootView;
    this.downloadviewStatus = downloadviewStatus;
  }

  @Override
  @NonNull
  public KipoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadViewBinding bind(@NonNull View rootView) {
    // The only check, since there are no child IDs to look up; a null root throws with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same cast view; a root of any other class makes the cast throw
    // ClassCastException.
    return new DownloadViewBinding((KipoTextView) rootView, (KipoTextView) rootView);
  }
}
