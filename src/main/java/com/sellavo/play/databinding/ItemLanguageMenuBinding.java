/*
 * Wraps the item_language_menu layout, whose root is itself the only view, a KipoTextView, so bind
 * does no child lookup and getRoot() and name return the same object.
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

public final class ItemLanguageMenuBinding implements ViewBinding {
  @NonNull
  private final KipoTextView rootView;

  @NonNull
  public final KipoTextView name;

  private ItemLanguageMenuBinding(@NonNull KipoTextView rootView, @NonNull KipoTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public KipoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflating with attach set to false.
    View root = inflater.inflate(R.layout.item_language_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageMenuBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else would reject a null root: casting null succeeds in Java, so
    // without this check the null would end up in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a KipoTextView fails here with ClassCastException.
    KipoTextView name = (KipoTextView) rootView;

    return new ItemLanguageMenuBinding((KipoTextView) rootView, name);
  }
}
