/*
 * Wraps the view_mini_game layout, whose root is itself the single text view exposed as
 * miniButton, so bind needs no child lookup.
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

public final class ViewMiniGameBinding implements ViewBinding {
  /**
   * The root view .
   */
  @NonNull
  private final KipoTextView rootView;

  /**
   * The mini button.
   */
  @NonNull
  public final KipoTextView miniButton;

  private ViewMiniGameBinding(@NonNull KipoTextView rootView, @NonNull KipoTextView miniButton) {
    this.rootView = rootView;
    this.miniButton = miniButton;
  }

  @Override
  @NonNull
  public KipoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root; a true attach flag with a null parent
    // then fails at addView.
    View root = inflater.inflate(R.layout.view_mini_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiniGameBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts below, since casting null succeeds in
    // Java, and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // miniButton and getRoot() return the same object; a root that is not a KipoTextView throws
    // ClassCastException.
    KipoTextView miniButton = (KipoTextView) rootView;

    return new ViewMiniGameBinding((KipoTextView) rootView, miniButton);
  }
}
