/*
 * Binds the view_translate layout, a ConstraintLayout root holding two text views, platform and
 * translate. inflate builds the tree and passes it to bind. bind searches both children in order
 * and returns a binding only if both exist; otherwise it throws, naming the first absent one.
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

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class ViewTranslateBinding implements ViewBinding {
  /**
   * The root view .
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The platform .
   */
  @NonNull
  public final KipoTextView platform;

  /**
   * The translate .
   */
  @NonNull
  public final KipoTextView translate;

  /**
   * Private, so instances come only from bind after both children were found.
   */
  private ViewTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull KipoTextView platform,
      @NonNull KipoTextView translate) {
    this.rootView = rootView;
    this.platform = platform;
    this.translate = translate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives this layout's root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.view_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // platform is searched first, so when both are absent the exception names platform and
    // translate is never looked up.
    missingId: {
      id = R.id.platform;
      KipoTextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.translate;
      KipoTextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewTranslateBinding((ConstraintLayout) rootView, platform, translate);
    }
    // Only reached through a break; id holds the failed lookup, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
