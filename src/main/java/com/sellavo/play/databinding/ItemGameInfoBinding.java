/*
 * Gives callers typed access to the item_game_info layout: a LinearLayout root with four
 * KipoTextView children named title, urge, value and value2. Both inflate overloads funnel into
 * bind, which resolves the four ids in that order; the binding exists only if every lookup
 * succeeds, otherwise a NullPointerException names the first id not found.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView title;

  @NonNull
  public final KipoTextView urge;

  @NonNull
  public final KipoTextView value;

  @NonNull
  public final KipoTextView value2;

  /**
   * All four child arguments share one type, so the order here must match the call in bind; a
   * mismatch compiles and binds text to the wrong view.
   */
  private ItemGameInfoBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView title,
      @NonNull KipoTextView urge, @NonNull KipoTextView value, @NonNull KipoTextView value2) {
    this.rootView = rootView;
    this.title = title;
    this.urge = urge;
    this.value = value;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root; attachment is a separate step so both attach
    // choices go through the same inflate call.
    View root = inflater.inflate(R.layout.item_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each lookup means a break leaves the absent view's id for the message
    // after the block.
    missingId: {
      id = R.id.title;
      KipoTextView title = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.urge;
      KipoTextView urge = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (urge == null) {
        break missingId;
      }

      id = R.id.value;
      KipoTextView value = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value2;
      KipoTextView value2 = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of item_game_info is not a LinearLayout.
      return new ItemGameInfoBinding((LinearLayout) rootView, title, urge, value, value2);
    }
    // If only value2 is missing, the message ends in "<package>:id/value2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
