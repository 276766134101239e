/*
 * Binds the dialog_birthday layout, a FrameLayout root containing two text views, a DatePicker and
 * two FrameLayouts. Both inflate overloads end in bind, which looks up five child IDs in order and
 * returns an instance with all five, or throws naming the first missing one. The single-argument
 * inflate creates a detached tree with no parent layout params.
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
import com.sellavo.play.arch.view.DatePicker;
import com.sellavo.play.arch.view.KipoTextView;

public final class DialogBirthdayBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it typed as FrameLayout instead of the plain View of
   * the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KipoTextView close;

  @NonNull
  public final KipoTextView confirm;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final FrameLayout left;

  @NonNull
  public final FrameLayout right;

  private DialogBirthdayBinding(@NonNull FrameLayout rootView, @NonNull KipoTextView close,
      @NonNull KipoTextView confirm, @NonNull DatePicker datePicker, @NonNull FrameLayout left,
      @NonNull FrameLayout right) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.datePicker = datePicker;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so inflate returns the layout root, not the parent; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_birthday, parent, false);
    // parent has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup so the throw after the block reports the exact
      // view that was missing; for example, a tree lacking only right is reported with the
      // resource name of R.id.right.
      id = R.id.close;
      KipoTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      KipoTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.left;
      FrameLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      FrameLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogBirthdayBinding((FrameLayout) rootView, close, confirm, datePicker, left,
          right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
