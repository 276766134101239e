/*
 * Holds typed references to the views of the update dialog layout: a FrameLayout root and eight
 * child views. inflate() builds the layout without attaching it, optionally adds it to the parent
 * itself, then hands it to bind(). bind() resolves each child by ID and throws on the first one
 * that is absent. All fields are final and set once in the private constructor, so an existing
 * binding always holds every view.
 */
package com.sellavo.play.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.update.R;

public final class DialogUpdateBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final KipoTextView cancel;

  public final KipoTextView description;

  public final LinearLayout loading;

  public final LottieAnimationView lottieAnimationView;

  public final ProgressBar progressBar;

  public final KipoTextView update;

  public final KipoTextView version;

  public final KipoTextView wifiTip;

  /**
   * Private, so instances come only from bind(), after every view has been found.
   */
  private DialogUpdateBinding(FrameLayout rootView, KipoTextView cancel,
      KipoTextView description, LinearLayout loading,
      LottieAnimationView lottieAnimationView, ProgressBar progressBar,
      KipoTextView update, KipoTextView version,
      KipoTextView wifiTip) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.loading = loading;
    this.lottieAnimationView = lottieAnimationView;
    this.progressBar = progressBar;
    this.update = update;
    this.version = version;
    this.wifiTip = wifiTip;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout params are not resolved against any
   * parent.
   */
  public static DialogUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the view is added manually below; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its ID in id before searching, so when a break leaves the labeled block, id
   * names the view that was missing. The root is cast to FrameLayout, so another root type throws
   * ClassCastException.
   */
  public static DialogUpdateBinding bind(View rootView) {
    // Looks up every child view; the first missing one ends the lookup with an exception.
    int id;
    missingId: {
      id = R.id.cancel;
      KipoTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      KipoTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.update;
      KipoTextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.version;
      KipoTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.wifiTip;
      KipoTextView wifiTip = ViewBindings.findChildViewById(rootView, id);
      if (wifiTip == null) {
        break missingId;
      }

      return new DialogUpdateBinding((FrameLayout) rootView, cancel, description, loading,
          lottieAnimationView, progressBar, update, version, wifiTip);
    }
    // Turns the numeric ID into its "package:type/name" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
