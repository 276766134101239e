/*
 * Wraps dialog_notify_permission, a ConstraintLayout-rooted dialog with allow and close controls,
 * a title and a message, a nested ConstraintLayout content_container, and two image and name pairs
 * (image1 with name1, image2 with name2). inflate builds the layout and passes the root to bind.
 * bind resolves nine child ids in a fixed order and constructs the binding only when every one is
 * found; otherwise it throws, naming the first absent id. Fields are final, so the binding stays
 * tied to the tree it was built from.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;

public final class DialogNotifyPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView allow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final SquareImageView image1;

  @NonNull
  public final SquareImageView image2;

  @NonNull
  public final KipoTextView message;

  @NonNull
  public final KipoTextView name1;

  @NonNull
  public final KipoTextView name2;

  @NonNull
  public final KipoTextView title;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view is
   * non-null.
   */
  private DialogNotifyPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView allow, @NonNull ImageView close,
      @NonNull ConstraintLayout contentContainer, @NonNull SquareImageView image1,
      @NonNull SquareImageView image2, @NonNull KipoTextView message, @NonNull KipoTextView name1,
      @NonNull KipoTextView name2, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.allow = allow;
    this.close = close;
    this.contentContainer = contentContainer;
    this.image1 = image1;
    this.image2 = image2;
    this.message = message;
    this.name1 = name1;
    this.name2 = name2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching is requested, so the parent only shapes layout
    // params; addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notify_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run allow, close, content_container, image1, image2, message, name1, name2, title,
    // and the first null breaks out with id set to that view.
    missingId: {
      id = R.id.allow;
      KipoTextView allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_container;
      // findChildViewById searches only below rootView, so content_container must be a descendant;
      // the root itself would not match even if it carried this id.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image1;
      SquareImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      SquareImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.message;
      KipoTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name1;
      KipoTextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      KipoTextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other class throws
      // ClassCastException after all nine lookups succeed.
      return new DialogNotifyPermissionBinding((ConstraintLayout) rootView, allow, close,
          contentContainer, image1, image2, message, name1, name2, title);
    }
    // For example, if both image1 and name2 are missing, the lookup breaks at image1, so id holds
    // R.id.image1 and the message names image1 only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
