/*
 * Binds the newer simple dialog layout: a FrameLayout root holding title and content text, a
 * spacer, and left and right buttons. inflate builds it from LayoutIds.dialogSimpleNew and passes
 * it to bind. bind resolves the five children in order and throws a NullPointerException naming
 * the first one missing.
 */
package com.sellavo.play.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.arch.view.KipoTextView;

import res.LayoutIds;
import res.ViewIds;

public final class DialogSimpleNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final Space divider;

  @NonNull
  public final KipoTextView leftButton;

  @NonNull
  public final KipoTextView rightButton;

  @NonNull
  public final KipoTextView title;

  private DialogSimpleNewBinding(@NonNull FrameLayout rootView, @NonNull KipoTextView content,
      @NonNull Space divider, @NonNull KipoTextView leftButton, @NonNull KipoTextView rightButton,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialogSimpleNew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, divider, leftButton, rightButton, then title. If divider is missing, id
    // equals ViewIds.divider when the break runs, and the later ids are never assigned, so only
    // divider is named.
    missingId: {
      id = ViewIds.content;
      KipoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.leftButton;
      KipoTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = ViewIds.rightButton;
      KipoTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = ViewIds.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogSimpleNewBinding((FrameLayout) rootView, content, divider, leftButton,
          rightButton, title);
    }
    // The shared error path for every break: the last tried id is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
