/*
 * Binds the binder_assistant layout, giving typed access to six children of its LinearLayout root,
 * including a DownloadButton and a SquareImageView. inflate creates the tree and delegates to
 * bind. bind looks up each child by id in order and throws at the first one missing, so a returned
 * binding always has every field filled.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.download.DownloadButton;

public final class BinderAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView detail;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final TextView guide;

  @NonNull
  public final SquareImageView icon;

  @NonNull
  public final KipoTextView remark;

  @NonNull
  public final KipoTextView title;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private BinderAssistantBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView detail,
      @NonNull DownloadButton download, @NonNull TextView guide, @NonNull SquareImageView icon,
      @NonNull KipoTextView remark, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.download = download;
    this.guide = guide;
    this.icon = icon;
    this.remark = remark;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the root carries no container layout params until the
   * caller adds it.
   */
  @NonNull
  public static BinderAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so bind gets the inflated root rather than the parent.
   * Attaching, when requested, is done with addView and needs a non-null parent.
   */
  @NonNull
  public static BinderAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderAssistantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.detail;
      KipoTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.download;
      DownloadButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.guide;
      TextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.icon;
      SquareImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remark;
      KipoTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // title is the last lookup: a layout lacking only title still runs the five lookups before
      // it and then throws naming title.
      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BinderAssistantBinding((LinearLayout) rootView, detail, download, guide, icon,
          remark, title);
    }
    // The message carries the full resource name of the failing id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
