/*
 * Binds the item_message_system layout, a ConstraintLayout root with seven required children, to
 * public final fields. inflate builds the tree and delegates to bind, which checks the ids in a
 * fixed order and constructs the binding only when all of them are present.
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
import com.sellavo.play.view.Dot;

public final class ItemMessageSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final KipoTextView conent;

  @NonNull
  public final Dot dot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final KipoTextView nickname;

  @NonNull
  public final KipoTextView time;

  @NonNull
  public final KipoTextView title;

  /**
   * Reached only from bind with every view already checked, so none of the seven fields can be
   * null.
   */
  private ItemMessageSystemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull KipoTextView conent, @NonNull Dot dot, @NonNull ImageView icon,
      @NonNull KipoTextView nickname, @NonNull KipoTextView time, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.conent = conent;
    this.dot = dot;
    this.icon = icon;
    this.nickname = nickname;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation: the inflater never attaches, and addView below does it
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order; the first null ends the block with id set to that view's
      // id.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.conent;
      KipoTextView conent = ViewBindings.findChildViewById(rootView, id);
      if (conent == null) {
        break missingId;
      }

      id = R.id.dot;
      Dot dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nickname;
      KipoTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.time;
      KipoTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemMessageSystemBinding((ConstraintLayout) rootView, arrow, conent, dot, icon,
          nickname, time, title);
    }
    // Example: with arrow, conent and dot present but icon absent, id is R.id.icon here and the
    // message ends with id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
