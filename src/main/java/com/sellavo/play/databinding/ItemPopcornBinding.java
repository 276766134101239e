/*
 * Holds the views of the item_popcorn layout: a ConstraintLayout root and three KipoTextView
 * children, count, time and title. Both inflate overloads end in bind, which can also take a root
 * that was inflated elsewhere; bind looks up every child by id and calls the private constructor
 * only once all three are found.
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

public final class ItemPopcornBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView count;

  @NonNull
  public final KipoTextView time;

  @NonNull
  public final KipoTextView title;

  private ItemPopcornBinding(@NonNull ConstraintLayout rootView, @NonNull KipoTextView count,
      @NonNull KipoTextView time, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.count = count;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers get the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static ItemPopcornBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopcornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent's type
    // but still return the layout's own root. Attaching is then done by hand, so bind always
    // receives that root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_popcorn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopcornBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.count;
      // If count and time are found but title is not, id still holds R.id.title at the break, and
      // the exception names that entry.
      KipoTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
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

      // If the root is not a ConstraintLayout, this throws ClassCastException even when every
      // child was found.
      return new ItemPopcornBinding((ConstraintLayout) rootView, count, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
