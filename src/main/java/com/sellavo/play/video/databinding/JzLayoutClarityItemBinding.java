/*
 * Wraps the layout named by LayoutIds.JZ_LAYOUT_CLARITY_ITEM, whose root view is a single
 * KipoTextView with no children to look up. The inflate overloads produce that view, and bind
 * casts it and stores it as both the root and videoItem.
 */
package com.sellavo.play.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.arch.view.KipoTextView;

import res.LayoutIds;

public final class JzLayoutClarityItemBinding implements ViewBinding {
  @NonNull
  private final KipoTextView rootView;

  @NonNull
  public final KipoTextView videoItem;

  private JzLayoutClarityItemBinding(@NonNull KipoTextView rootView,
      @NonNull KipoTextView videoItem) {
    this.rootView = rootView;
    this.videoItem = videoItem;
  }

  @Override
  @NonNull
  public KipoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JzLayoutClarityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzLayoutClarityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.JZ_LAYOUT_CLARITY_ITEM, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzLayoutClarityItemBinding bind(@NonNull View rootView) {
    // A null argument is rejected with the message "rootView" before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // videoItem is the root itself, so it and getRoot() always refer to one object. A root of any
    // other type throws ClassCastException.
    KipoTextView videoItem = (KipoTextView) rootView;

    return new JzLayoutClarityItemBinding((KipoTextView) rootView, videoItem);
  }
}
