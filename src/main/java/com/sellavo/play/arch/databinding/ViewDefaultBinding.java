/*
 * Inflates or wraps the default message layout, whose root is a scroll view, and exposes its
 * action text, image, container and message views as final fields. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order, then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. The
 * constructor also fills rooter and content from the root itself rather than by id.
 */
package com.sellavo.play.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ViewDefaultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final KipoTextView action;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final KipoTextView message;

  /**
   * The root scroll view and the column inside it, which holds the four child views.
   */
  @NonNull
  public final NestedScrollView rooter;

  @NonNull
  public final LinearLayout content;

  private ViewDefaultBinding(@NonNull NestedScrollView rootView, @NonNull KipoTextView action,
      @NonNull SquareImageView image, @NonNull LinearLayout layoutContainer,
      @NonNull KipoTextView message) {
    this.rootView = rootView;
    this.action = action;
    this.image = image;
    this.layoutContainer = layoutContainer;
    this.message = message;
    this.rooter = rootView;
    // content is taken by position, not by id, so the scroll view's first child must be a
    // LinearLayout or this cast throws ClassCastException during bind.
    this.content = (LinearLayout) rootView.getChildAt(0);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. The view is added by
    // hand when attachToParent is true, so passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.viewDefault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id on the missing view. For
    // example, if action is found but image is not, id stays ViewIds.image and the exception below
    // names it.
    missingId: {
      id = ViewIds.action;
      KipoTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = ViewIds.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ViewIds.message;
      KipoTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root itself must be a NestedScrollView; any other root fails this cast even when all
      // four children were found.
      return new ViewDefaultBinding((NestedScrollView) rootView, action, image, layoutContainer,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
