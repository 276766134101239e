/*
 * Binds the dialog_language_tips layout: a FrameLayout root with a close text, a content
 * LinearLayout, a RatioImageView image, a setBtn text and a welcome text. bind finds five of these
 * by id. dialogContent is the root itself and needs no lookup, so it can never be the view named
 * in the missing-id exception. Instances come only through the static inflate and bind methods.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.RatioImageView;

public final class DialogLanguageTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KipoTextView close;

  @NonNull
  public final LinearLayout content;

  /**
   * Refers to the same object that getRoot returns, exposed a second time under this name.
   */
  @NonNull
  public final FrameLayout dialogContent;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final KipoTextView setBtn;

  @NonNull
  public final KipoTextView welcome;

  private DialogLanguageTipsBinding(@NonNull FrameLayout rootView, @NonNull KipoTextView close,
      @NonNull LinearLayout content, @NonNull FrameLayout dialogContent,
      @NonNull RatioImageView image, @NonNull KipoTextView setBtn, @NonNull KipoTextView welcome) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.dialogContent = dialogContent;
    this.image = image;
    this.setBtn = setBtn;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_language_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Six fields but five lookups: close, content, image, setBtn, welcome, in that order. The root
    // cast sits between content and image.
    missingId: {
      id = R.id.close;
      KipoTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root view itself is the dialog content.
      FrameLayout dialogContent = (FrameLayout) rootView;

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This id, setBtn, is camel case unlike the snake-case ids elsewhere, and the field takes
      // the same name.
      id = R.id.setBtn;
      KipoTextView setBtn = ViewBindings.findChildViewById(rootView, id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.welcome;
      KipoTextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // A root that is not a FrameLayout would already have failed at the dialogContent cast
      // above, before image, setBtn and welcome are looked up.
      return new DialogLanguageTipsBinding((FrameLayout) rootView, close, content, dialogContent,
          image, setBtn, welcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
