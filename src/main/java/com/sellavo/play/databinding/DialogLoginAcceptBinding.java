/*
 * Wraps dialog_login_accept, exposing its accept button, close image, content text and title as
 * typed fields. inflate builds the layout and forwards its root to bind. bind resolves the four
 * child ids in order and builds the binding only when all are found; otherwise it throws, naming
 * the first absent id.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class DialogLoginAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView acceptButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final KipoTextView title;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private DialogLoginAcceptBinding(@NonNull LinearLayout rootView,
      @NonNull KipoTextView acceptButton, @NonNull ImageView close, @NonNull KipoTextView content,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.close = close;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and the inflater has no container
    // from which to build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout params; attaching, if requested, is done through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAcceptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Control reaches the exception after this block only through a break; a complete set of
    // lookups returns from inside it.
    missingId: {
      id = R.id.accept_button;
      // accept_button is looked up first, so if it and any later view are both missing, the
      // message names accept_button.
      KipoTextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      KipoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here rather than the missing-view exception.
      return new DialogLoginAcceptBinding((LinearLayout) rootView, acceptButton, close, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
