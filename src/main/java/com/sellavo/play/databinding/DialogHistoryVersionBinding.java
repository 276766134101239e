/*
 * Binds the dialog_history_version layout, pairing its LinearLayout root with a close view and an
 * items view. Either inflate overload ends in bind. bind returns a binding only when both children
 * are found, and otherwise throws with the resource name of the missing id.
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
import com.sellavo.play.arch.view.ItemsView;
import com.sellavo.play.arch.view.image.SquareImageView;

public final class DialogHistoryVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * close is typed as a SquareImageView here, unlike the plain ImageView close in the event and
   * download-log dialog bindings.
   */
  @NonNull
  public final SquareImageView close;

  @NonNull
  public final ItemsView itemsView;

  private DialogHistoryVersionBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView close, @NonNull ItemsView itemsView) {
    this.rootView = rootView;
    this.close = close;
    this.itemsView = itemsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_history_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // There are two lookups. If close is absent, the block exits before items_view is checked, so
    // the message names close.
    missingId: {
      id = R.id.close;
      SquareImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.items_view;
      ItemsView itemsView = ViewBindings.findChildViewById(rootView, id);
      if (itemsView == null) {
        break missingId;
      }

      // Both children are non-null here. The cast ties the binding to a LinearLayout root.
      return new DialogHistoryVersionBinding((LinearLayout) rootView, close, itemsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
