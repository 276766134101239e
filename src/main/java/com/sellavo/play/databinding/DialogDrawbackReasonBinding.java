/*
 * Binds the dialog_drawback_reason layout, a FrameLayout root with four KipoTextView children.
 * inflate creates the tree and calls bind, which finds confirm, hint_text, reason and title in
 * that order, returning an instance holding all four or throwing for the first one missing.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class DialogDrawbackReasonBinding implements ViewBinding {
  /**
   * Returned from getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KipoTextView confirm;

  @NonNull
  public final KipoTextView hintText;

  @NonNull
  public final KipoTextView reason;

  @NonNull
  public final KipoTextView title;

  private DialogDrawbackReasonBinding(@NonNull FrameLayout rootView,
      @NonNull KipoTextView confirm, @NonNull KipoTextView hintText, @NonNull KipoTextView reason,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.hintText = hintText;
    this.reason = reason;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrawbackReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrawbackReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root that bind needs; attaching happens
    // afterwards when requested.
    View root = inflater.inflate(R.layout.dialog_drawback_reason, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrawbackReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the ID being looked up, so after a break the exception reports that view
      // by resource name.
      id = R.id.confirm;
      KipoTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.hint_text;
      KipoTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.reason;
      KipoTextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root has another type.
      return new DialogDrawbackReasonBinding((FrameLayout) rootView, confirm, hintText, reason,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
