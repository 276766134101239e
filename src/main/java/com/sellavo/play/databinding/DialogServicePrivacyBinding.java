/*
 * Gives typed access to the dialog_service_privacy layout, rooted in a LinearLayout, through five
 * view fields. inflate produces the unattached layout, attaches it to the parent only when asked,
 * and passes it to bind. bind checks each id and throws a NullPointerException naming the first
 * absent one, so a constructed binding holds no nulls.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.layout.MaxRatioLayout;

public final class DialogServicePrivacyBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; a root of another type makes bind fail with
   * ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView cancel;

  @NonNull
  public final KipoTextView confirm;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final MaxRatioLayout msgLayout;

  @NonNull
  public final KipoTextView title;

  private DialogServicePrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull KipoTextView cancel, @NonNull KipoTextView confirm, @NonNull KipoTextView content,
      @NonNull MaxRatioLayout msgLayout, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.msgLayout = msgLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServicePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form expects a non-null parent when attachToParent is true, as addView is
   * invoked on it.
   */
  @NonNull
  public static DialogServicePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind, even when a parent is given for
    // layout params.
    View root = inflater.inflate(R.layout.dialog_service_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServicePrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // Order matters for the error report: missing both content and msg_layout yields a message
    // about content, the third id checked.
    missingId: {
      id = R.id.cancel;
      KipoTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      KipoTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      KipoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      MaxRatioLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogServicePrivacyBinding((LinearLayout) rootView, cancel, confirm, content,
          msgLayout, title);
    }
    // The message uses the resource name rather than the bare integer id; getResourceName throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
