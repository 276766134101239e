/*
 * Binds the btn_download layout: a FrameLayout root holding a ProgressBar and a KipoTextView. The
 * inflate overloads create the layout and delegate to bind, which resolves both children and
 * constructs the binding only if both exist.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class BtnDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar downloadviewPb;

  @NonNull
  public final KipoTextView downloadviewStatus;

  private BtnDownloadBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar downloadviewPb,
      @NonNull KipoTextView downloadviewStatus) {
    this.rootView = rootView;
    this.downloadviewPb = downloadviewPb;
    this.downloadviewStatus = downloadviewStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when requested, so the returned view
    // is the layout root rather than parent.
    View root = inflater.inflate(R.layout.btn_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // downloadview_pb is checked first, so if both children are missing the error names it, and
      // downloadview_status is never looked up.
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

      // The cast to FrameLayout matches the root type returned by getRoot, so a different root
      // type passed to bind throws ClassCastException.
      return new BtnDownloadBinding((FrameLayout) rootView, downloadviewPb, downloadviewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
