/*
 * Wraps the binder_feedback layout, a ConstraintLayout root with content, title and type text
 * views and a square red_point image, behind typed fields. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each child by id and either builds the binding or
 * throws, naming the first id it could not find.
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
import com.sellavo.play.arch.view.image.SquareImageView;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once the object exists.
 */
public final class BinderFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final SquareImageView redPoint;

  @NonNull
  public final KipoTextView title;

  @NonNull
  public final KipoTextView type;

  private BinderFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull KipoTextView content,
      @NonNull SquareImageView redPoint, @NonNull KipoTextView title, @NonNull KipoTextView type) {
    this.rootView = rootView;
    this.content = content;
    this.redPoint = redPoint;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root comes back detached and has no layout
   * params from a parent.
   */
  @NonNull
  public static BinderFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds the root's layout params for it, and
    // attaching is left to the addView below. Because of that, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.binder_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      KipoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.red_point;
      SquareImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        // For example, if content is found but red_point is not, id still holds R.id.red_point at
        // this break. The exception then names red_point, and title and type are never looked up.
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      KipoTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new BinderFeedbackBinding((ConstraintLayout) rootView, content, redPoint, title, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
