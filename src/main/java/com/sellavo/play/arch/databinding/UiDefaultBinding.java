/*
 * Binds the default UI layout: a FrameLayout root holding one title text view. inflate builds it
 * from LayoutIds.uiDefault and passes it to bind, which finds that single child and wraps both
 * views in the binding.
 */
package com.sellavo.play.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.arch.view.KipoTextView;

import res.LayoutIds;
import res.ViewIds;

public final class UiDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KipoTextView toolbarTitleText;

  private UiDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull KipoTextView toolbarTitleText) {
    this.rootView = rootView;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.uiDefault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDefaultBinding bind(@NonNull View rootView) {
    // For view toolbarTitleText
    int id = ViewIds.toolbarTitleText;
    KipoTextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
    // With one required child, the check and the error sit inline; a missing view throws
    // NullPointerException carrying the resource name of toolbarTitleText.
    if (toolbarTitleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    return new UiDefaultBinding((FrameLayout) rootView, toolbarTitleText);
  }
}
