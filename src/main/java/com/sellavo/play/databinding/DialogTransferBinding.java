/*
 * Wraps the dialog_transfer layout: inflate builds the view tree, and bind finds the cancel text
 * view and the kb2kp and kp2kb rows under a FrameLayout root. Callers get the root through getRoot
 * and the three children through the public final fields.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KipoTextView cancel;

  @NonNull
  public final LinearLayout kb2kp;

  @NonNull
  public final LinearLayout kp2kb;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogTransferBinding(@NonNull FrameLayout rootView, @NonNull KipoTextView cancel,
      @NonNull LinearLayout kb2kp, @NonNull LinearLayout kp2kb) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.kb2kp = kb2kp;
    this.kp2kb = kp2kb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params that suit it. Attaching is
    // done by hand below, so a null parent with attachToParent true fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      KipoTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.kb2kp;
      LinearLayout kb2kp = ViewBindings.findChildViewById(rootView, id);
      if (kb2kp == null) {
        break missingId;
      }

      id = R.id.kp2kb;
      LinearLayout kp2kb = ViewBindings.findChildViewById(rootView, id);
      if (kp2kb == null) {
        break missingId;
      }

      return new DialogTransferBinding((FrameLayout) rootView, cancel, kb2kp, kp2kb);
    }
    // Example: if cancel is found but kb2kp is not, id still holds R.id.kb2kp, so the message
    // names id/kb2kp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
