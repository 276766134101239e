/*
 * Gives typed access to the views of the item_collectin_tab_game layout: a ConstraintLayout root
 * holding a DownloadButton, an ImageView, a LinearLayout and two KipoTextViews. Both inflate
 * overloads end in bind, and bind is the only place an instance is built. bind checks each child
 * in a fixed order and throws on the first one it cannot find, so a binding that exists has every
 * field set.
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
import com.sellavo.play.view.download.DownloadButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCollectinTabGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadButton downloadviewBtnDownload;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final KipoTextView time;

  @NonNull
  public final KipoTextView title;

  /**
   * Private, so instances come only from bind, after all five children have been found.
   */
  private ItemCollectinTabGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadButton downloadviewBtnDownload, @NonNull ImageView icon,
      @NonNull LinearLayout llTitle, @NonNull KipoTextView time, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.downloadviewBtnDownload = downloadviewBtnDownload;
    this.icon = icon;
    this.llTitle = llTitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectinTabGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectinTabGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when a parent is given. The parent still supplies layout
    // params, and the inflater then returns the item's own root, which bind needs. With true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item_collectin_tab_game, parent, false);
    // When attaching, parent is dereferenced here, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectinTabGameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this labeled block therefore
    // leaves id naming the first absent view. findChildViewById searches the root's descendants,
    // not the root itself.
    missingId: {
      id = R.id.downloadview_btn_download;
      DownloadButton downloadviewBtnDownload = (DownloadButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadviewBtnDownload == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.time;
      KipoTextView time = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCollectinTabGameBinding((ConstraintLayout) rootView, downloadviewBtnDownload,
          icon, llTitle, time, title);
    }
    // Example: if the layout lacks the time view, the first three lookups succeed, id is still
    // R.id.time at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
