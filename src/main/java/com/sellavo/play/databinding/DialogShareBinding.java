/*
 * Wraps the dialog_share layout, whose root is a FrameLayout, exposing eight typed child views.
 * Both inflate overloads inflate the layout unattached, optionally add it to a parent, and hand
 * the root to bind. bind resolves the ids in a fixed order and throws a NullPointerException
 * naming the first missing one, so the private constructor only ever receives non-null views.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.IconView;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind's FrameLayout cast means a differently typed root fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KipoTextView cancelButton;

  /**
   * Five fields are IconView, so bind's casts catch a view of the wrong type but not two of these
   * ids swapped in the layout.
   */
  @NonNull
  public final IconView copyLink;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final IconView qCode;

  @NonNull
  public final IconView shareMore;

  @NonNull
  public final KipoTextView title;

  @NonNull
  public final IconView wechat;

  @NonNull
  public final IconView wechatCircle;

  private DialogShareBinding(@NonNull FrameLayout rootView, @NonNull KipoTextView cancelButton,
      @NonNull IconView copyLink, @NonNull LinearLayout phoneContainer, @NonNull IconView qCode,
      @NonNull IconView shareMore, @NonNull KipoTextView title, @NonNull IconView wechat,
      @NonNull IconView wechatCircle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.copyLink = copyLink;
    this.phoneContainer = phoneContainer;
    this.qCode = qCode;
    this.shareMore = shareMore;
    this.title = title;
    this.wechat = wechat;
    this.wechatCircle = wechatCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true requires a non-null parent, which then receives the root through
   * addView.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's root rather than the parent, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // The first null lookup exits this block with id holding that lookup's value; if copy_link and
    // wechat are both absent, the error names copy_link, which is checked second.
    missingId: {
      id = R.id.cancel_button;
      KipoTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.copy_link;
      IconView copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.q_code;
      IconView qCode = ViewBindings.findChildViewById(rootView, id);
      if (qCode == null) {
        break missingId;
      }

      id = R.id.share_more;
      IconView shareMore = ViewBindings.findChildViewById(rootView, id);
      if (shareMore == null) {
        break missingId;
      }

      // The title id is found relative to this root, so the same id in other layouts does not
      // clash.
      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      return new DialogShareBinding((FrameLayout) rootView, cancelButton, copyLink, phoneContainer,
          qCode, shareMore, title, wechat, wechatCircle);
    }
    // Converts the id into its resource name for the message; an id not present in these resources
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
