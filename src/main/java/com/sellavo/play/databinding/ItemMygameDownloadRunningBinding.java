/*
 * Binds the item_mygame_download_running layout, whose root is itself a DownloadTaskView. bind
 * performs no child lookup: it casts the root and stores it twice, as the root and as
 * downloadTask, so both fields refer to the same view.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.R;
import com.sellavo.play.view.download.DownloadTaskView;

public final class ItemMygameDownloadRunningBinding implements ViewBinding {
  @NonNull
  private final DownloadTaskView rootView;

  @NonNull
  public final DownloadTaskView downloadTask;

  private ItemMygameDownloadRunningBinding(@NonNull DownloadTaskView rootView,
      @NonNull DownloadTaskView downloadTask) {
    this.rootView = rootView;
    this.downloadTask = downloadTask;
  }

  @Override
  @NonNull
  public DownloadTaskView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMygameDownloadRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMygameDownloadRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches through addView only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_mygame_download_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMygameDownloadRunningBinding bind(@NonNull View rootView) {
    // Rejects null up front, since no id lookup follows that could report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type.
    DownloadTaskView downloadTask = (DownloadTaskView) rootView;

    return new ItemMygameDownloadRunningBinding((DownloadTaskView) rootView, downloadTask);
  }
}
