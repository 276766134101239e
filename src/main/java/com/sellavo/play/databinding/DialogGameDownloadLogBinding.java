/*
 * Binds the dialog_game_download_log layout. Both inflate overloads create the view tree and hand
 * its root to bind, which finds the four child views by id and wraps them with the root
 * LinearLayout in one object. A returned binding always holds every view, because bind throws
 * instead of returning when any lookup fails.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.ItemsView;
import com.sellavo.play.arch.view.KipoTextView;

public final class DialogGameDownloadLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView cancelButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final KipoTextView confirmButton;

  @NonNull
  public final ItemsView itemsView;

  /**
   * Private, so instances come only from bind, and only after each view has been checked for null.
   */
  private DialogGameDownloadLogBinding(@NonNull LinearLayout rootView,
      @NonNull KipoTextView cancelButton, @NonNull ImageView close,
      @NonNull KipoTextView confirmButton, @NonNull ItemsView itemsView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.close = close;
    this.confirmButton = confirmButton;
    this.itemsView = itemsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameDownloadLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDownloadLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the LinearLayout root comes back
    // for bind rather than the parent. The parent only supplies layout params, and addView
    // attaches the root afterwards. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_game_download_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameDownloadLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Lookups run in field order. If several views are missing, only the first one met here is
    // named in the exception.
    missingId: {
      id = R.id.cancel_button;
      KipoTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      KipoTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.items_view;
      ItemsView itemsView = ViewBindings.findChildViewById(rootView, id);
      if (itemsView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown.
      return new DialogGameDownloadLogBinding((LinearLayout) rootView, cancelButton, close,
          confirmButton, itemsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
