/*
 * Binds the item_dialog_menu layout, whose root view is itself the only bound view. bind does no
 * id lookup and just casts the given root to KipoTextView; inflate creates that view before
 * calling bind.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemDialogMenuBinding implements ViewBinding {
  @NonNull
  private final KipoTextView rootView;

  @NonNull
  public final KipoTextView title;

  private ItemDialogMenuBinding(@NonNull KipoTextView rootView, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public KipoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMenuBinding bind(@NonNull View rootView) {
    // Explicit null check, since with no child lookups nothing else would dereference rootView
    // before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and the root are the same object; a root of any other type throws ClassCastException.
    KipoTextView title = (KipoTextView) rootView;

    return new ItemDialogMenuBinding((KipoTextView) rootView, title);
  }
}
