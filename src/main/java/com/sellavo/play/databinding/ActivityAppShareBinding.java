/*
 * Gives typed access to the share screen's views: a back button, a toolbar view, a QR code image
 * and several share entries. inflate inflates the layout and passes the root to bind. bind
 * resolves all eight views by id in a fixed order and either builds the binding with every field
 * set or throws for the first id it cannot find. The constructor is private, so bind is the only
 * way an instance is made.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.view.IconView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAppShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final IconView copyLink;

  /**
   * Separate from qrCode below: qCode is an IconView, while qrCode is the ShapeableImageView.
   */
  @NonNull
  public final IconView qCode;

  @NonNull
  public final ShapeableImageView qrCode;

  @NonNull
  public final IconView shareMore;

  /**
   * Typed as a plain View, so callers get no toolbar-specific methods from this field.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final IconView wechat;

  @NonNull
  public final IconView wechatCircle;

  private ActivityAppShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull IconView copyLink, @NonNull IconView qCode, @NonNull ShapeableImageView qrCode,
      @NonNull IconView shareMore, @NonNull View toolbar, @NonNull IconView wechat,
      @NonNull IconView wechatCircle) {
    this.rootView = rootView;
    this.back = back;
    this.copyLink = copyLink;
    this.qCode = qCode;
    this.qrCode = qrCode;
    this.shareMore = shareMore;
    this.toolbar = toolbar;
    this.wechat = wechat;
    this.wechatCircle = wechatCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so parent only supplies layout params; addView below runs only when
    // attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_app_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppShareBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The order of the checks decides which id is reported: if copy_link and wechat are both
    // missing, copy_link comes first and is the one named in the exception.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.copy_link;
      IconView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.q_code;
      IconView qCode = ViewBindings.findChildViewById(rootView, id);
      if (qCode == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ShapeableImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.share_more;
      IconView shareMore = ViewBindings.findChildViewById(rootView, id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wechat;
      IconView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_circle;
      IconView wechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (wechatCircle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAppShareBinding((ConstraintLayout) rootView, back, copyLink, qCode, qrCode,
          shareMore, toolbar, wechat, wechatCircle);
    }
    // Only a break lands here, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
