/*
 * Wraps an inflated item_mygame_ignore_num layout and keeps typed references to its divider and
 * its two KipoTextView children, so callers do not repeat lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each child once and builds the immutable
 * holder. Calling bind alone wraps a tree that was inflated elsewhere. If any required child is
 * absent, bind throws rather than returning a partial binding.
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

public final class ItemMygameIgnoreNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final KipoTextView font;

  @NonNull
  public final KipoTextView num;

  private ItemMygameIgnoreNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull KipoTextView font, @NonNull KipoTextView num) {
    this.rootView = rootView;
    this.divider = divider;
    this.font = font;
    this.num = num;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMygameIgnoreNumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMygameIgnoreNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies the layout params.
    // Attaching happens separately below, because inflating with attachment would return the
    // parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_mygame_ignore_num, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMygameIgnoreNumBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.font;
      KipoTextView font = ViewBindings.findChildViewById(rootView, id);
      if (font == null) {
        break missingId;
      }

      id = R.id.num;
      KipoTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ItemMygameIgnoreNumBinding((ConstraintLayout) rootView, divider, font, num);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
