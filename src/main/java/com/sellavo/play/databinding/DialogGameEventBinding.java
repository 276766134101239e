/*
 * Binds the dialog_game_event layout, holding its LinearLayout root together with the about text,
 * the close image and the items view. The inflate overloads build the tree and pass the root to
 * bind. bind either returns a fully filled binding or throws a NullPointerException naming the
 * view id it failed to find.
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

public final class DialogGameEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView about;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ItemsView itemsView;

  private DialogGameEventBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView about,
      @NonNull ImageView close, @NonNull ItemsView itemsView) {
    this.rootView = rootView;
    this.about = about;
    this.close = close;
    this.itemsView = itemsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // about, close and items_view are checked in that order, so a layout lacking both close and
    // items_view reports only close.
    missingId: {
      id = R.id.about;
      KipoTextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.items_view;
      ItemsView itemsView = ViewBindings.findChildViewById(rootView, id);
      if (itemsView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root is cast to LinearLayout, so a layout
      // with another root type fails here.
      return new DialogGameEventBinding((LinearLayout) rootView, about, close, itemsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
