/*
 * Binds the binder_search_game_footer layout, which exposes only its FrameLayout root and no child
 * views. inflate builds the layout, attaches it only when asked, then hands the root to bind,
 * which wraps it after a null check.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.R;

public final class BinderSearchGameFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BinderSearchGameFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderSearchGameFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderSearchGameFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_search_game_footer, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderSearchGameFooterBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only named failure. Its message is the literal
    // "rootView", not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new BinderSearchGameFooterBinding((FrameLayout) rootView);
  }
}
