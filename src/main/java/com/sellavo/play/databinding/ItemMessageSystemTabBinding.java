/*
 * Binds the item_message_system_tab layout, a ConstraintLayout root with an icon, a message-count
 * view and a title, all three required. inflate creates the tree and hands it to bind, which
 * resolves the three ids in order and builds the binding only if each one exists.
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
import com.sellavo.play.view.MessageNumTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMessageSystemTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final MessageNumTextView msgNum;

  @NonNull
  public final KipoTextView title;

  /**
   * Called only by bind, once all three views are known to be non-null.
   */
  private ItemMessageSystemTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull MessageNumTextView msgNum,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.msgNum = msgNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSystemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, only provides layout params; addView
    // attaches afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_system_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemTabBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a failed lookup leaves the missing view's id behind.
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.msgNum;
      MessageNumTextView msgNum = ViewBindings.findChildViewById(rootView, id);
      if (msgNum == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMessageSystemTabBinding((ConstraintLayout) rootView, icon, msgNum, title);
    }
    // For example, a layout lacking msgNum yields a message ending in id/msgNum, since icon was
    // found and title was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
