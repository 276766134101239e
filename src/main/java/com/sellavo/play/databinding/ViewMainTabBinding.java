/*
 * Gives direct references to the three required children of the view_main_tab layout: a Lottie
 * animation view, a Dot and a text view, all under a ConstraintLayout root. Both inflate methods
 * build the view tree and pass it to bind. Callers that already have the tree can call bind
 * directly. bind finds each child once, so later access is a plain field read instead of a lookup.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.Dot;

public final class ViewMainTabBinding implements ViewBinding {
  /**
   * The root view .
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Lottie animation view .
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * The tip .
   */
  @NonNull
  public final Dot tip;

  /**
   * The title .
   */
  @NonNull
  public final KipoTextView title;

  /**
   * Private, so every instance comes from bind, which only calls this after all three views were
   * found.
   */
  private ViewMainTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull Dot tip,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach. The parent then
    // only supplies layout parameters, and the returned view is the layout's own root rather than
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.view_main_tab, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tip;
      Dot tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewMainTabBinding((ConstraintLayout) rootView, lottieAnimationView, tip, title);
    }
    // Reached only through a break. If tip and title are both absent, the message names tip,
    // because the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
