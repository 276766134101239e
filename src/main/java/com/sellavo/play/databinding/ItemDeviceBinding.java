/*
 * Holds the four required children of the item_device layout under a ConstraintLayout root: an
 * ImageView icon and the name, time and unbind KipoTextViews. inflate creates the tree and passes
 * it to bind. bind checks the ids in the order icon, name, time, unbind and only then builds the
 * binding through the private constructor.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final KipoTextView name;

  @NonNull
  public final KipoTextView time;

  @NonNull
  public final KipoTextView unbind;

  private ItemDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull KipoTextView name, @NonNull KipoTextView time, @NonNull KipoTextView unbind) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.time = time;
    this.unbind = unbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters while the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // If time and unbind are both absent, the block exits at time, so the message names only time;
    // unbind would be reported by a later bind once time exists.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      KipoTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      KipoTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unbind;
      KipoTextView unbind = ViewBindings.findChildViewById(rootView, id);
      if (unbind == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found; another root
      // type throws ClassCastException.
      return new ItemDeviceBinding((ConstraintLayout) rootView, icon, name, time, unbind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
