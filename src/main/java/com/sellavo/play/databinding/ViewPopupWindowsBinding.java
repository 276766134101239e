/*
 * Wraps the view_popup_windows layout, a lone text view that serves both as the root and as text1.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class ViewPopupWindowsBinding implements ViewBinding {
  /**
   * The root view .
   */
  @NonNull
  private final KipoTextView rootView;

  /**
   * The text 1.
   */
  @NonNull
  public final KipoTextView text1;

  private ViewPopupWindowsBinding(@NonNull KipoTextView rootView, @NonNull KipoTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public KipoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the text view itself; attaching later needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_popup_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupWindowsBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what turns a null argument into an
    // exception instead of a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root under another name, not a child; a non-KipoTextView root throws
    // ClassCastException.
    KipoTextView text1 = (KipoTextView) rootView;

    return new ViewPopupWindowsBinding((KipoTextView) rootView, text1);
  }
}
