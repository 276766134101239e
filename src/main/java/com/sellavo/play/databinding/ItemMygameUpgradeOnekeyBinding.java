/*
 * Wraps the item_mygame_upgrade_onekey layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, and exposes its three KipoTextView children. inflate creates the tree,
 * optionally attaches it, and passes it to bind. bind resolves num, one_key and size in that order
 * and returns a binding only if all three exist. getRoot is typed as LinearLayout to match the
 * root that bind casts.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class ItemMygameUpgradeOnekeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView num;

  @NonNull
  public final KipoTextView oneKey;

  @NonNull
  public final KipoTextView size;

  private ItemMygameUpgradeOnekeyBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView num,
      @NonNull KipoTextView oneKey, @NonNull KipoTextView size) {
    this.rootView = rootView;
    this.num = num;
    this.oneKey = oneKey;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMygameUpgradeOnekeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMygameUpgradeOnekeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attachment is handled by the check below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.item_mygame_upgrade_onekey, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMygameUpgradeOnekeyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked first, so if num and size are both missing, the exception names num.
      id = R.id.num;
      // Assignment casts the found view to KipoTextView; a view of another type with this id
      // throws ClassCastException.
      KipoTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.one_key;
      KipoTextView oneKey = ViewBindings.findChildViewById(rootView, id);
      if (oneKey == null) {
        break missingId;
      }

      id = R.id.size;
      KipoTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMygameUpgradeOnekeyBinding((LinearLayout) rootView, num, oneKey, size);
    }
    // id is the one whose lookup failed, because every step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
