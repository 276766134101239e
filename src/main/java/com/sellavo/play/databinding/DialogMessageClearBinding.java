/*
 * Wraps dialog_message_clear, a LinearLayout-rooted dialog with a close image, content text, a
 * Space called divider and left and right buttons. A caller gets an instance from inflate, which
 * builds the layout and then calls bind, or from bind on an existing root. bind fills all five
 * fields or throws, naming the first missing view.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class DialogMessageClearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final KipoTextView content;

  /**
   * The Space is bound like any other child, so its absence fails bind just as a missing button
   * would.
   */
  @NonNull
  public final Space divider;

  @NonNull
  public final KipoTextView leftButton;

  @NonNull
  public final KipoTextView rightButton;

  private DialogMessageClearBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull KipoTextView content, @NonNull Space divider, @NonNull KipoTextView leftButton,
      @NonNull KipoTextView rightButton) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.divider = divider;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageClearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the parent only contributes layout params; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageClearBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run close, content, divider, left_button, right_button; the first null breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      KipoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_button;
      KipoTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      KipoTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise,
      // after all lookups have succeeded.
      return new DialogMessageClearBinding((LinearLayout) rootView, close, content, divider,
          leftButton, rightButton);
    }
    // For example, if close and content resolve but divider does not, id holds R.id.divider here
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
