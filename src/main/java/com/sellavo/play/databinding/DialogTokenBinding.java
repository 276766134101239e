/*
 * Binds the dialog_token layout, rooted in a ConstraintLayout, to five typed views. inflate
 * creates the layout unattached, adds it to the parent only on request, and calls bind. bind looks
 * up close, image, look, title and token in order and throws a NullPointerException naming the
 * first it cannot find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogTokenBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given root to ConstraintLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView look;

  @NonNull
  public final KipoTextView title;

  @NonNull
  public final KipoTextView token;

  private DialogTokenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ShapeableImageView image, @NonNull TextView look, @NonNull KipoTextView title,
      @NonNull KipoTextView token) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.look = look;
    this.title = title;
    this.token = token;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static DialogTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached yields the layout root itself for bind, with the parent, if any, only
    // shaping its layout params.
    View root = inflater.inflate(R.layout.dialog_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTokenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // A missing view breaks out here with id still naming it; if both look and token are absent,
    // look is reported, being the third of five.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.look;
      TextView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.token;
      KipoTextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      return new DialogTokenBinding((ConstraintLayout) rootView, close, image, look, title, token);
    }
    // getResourceName gives the readable id name for the message and throws
    // Resources.NotFoundException for an id absent from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
