/*
 * Binds the fragment_installed layout, a LinearLayout root with six required children of mixed
 * types. inflate builds the tree and forwards it to bind. bind checks the children in field order
 * and returns the holder only if all exist; otherwise it throws a NullPointerException with the
 * first missing id.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.ItemsView;
import com.sellavo.play.arch.view.KipoTextView;

public final class FragmentInstalledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ItemsView itemsView;

  @NonNull
  public final FrameLayout switchContainer;

  /**
   * Declared as a plain View, so any widget carrying id top_divider satisfies the lookup.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final KipoTextView tv1;

  private FragmentInstalledBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout header,
      @NonNull ImageView help, @NonNull ItemsView itemsView,
      @NonNull FrameLayout switchContainer, @NonNull View topDivider,
      @NonNull KipoTextView tv1) {
    this.rootView = rootView;
    this.header = header;
    this.help = help;
    this.itemsView = itemsView;
    this.switchContainer = switchContainer;
    this.topDivider = topDivider;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here. Because attaching is manual, a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_installed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstalledBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is header, help, items_view, switch_container, top_divider, tv1. With help and tv1
    // both missing, the error names help because the block exits at the second lookup and tv1 is
    // never searched.
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.items_view;
      ItemsView itemsView = ViewBindings.findChildViewById(rootView, id);
      if (itemsView == null) {
        break missingId;
      }

      id = R.id.switch_container;
      FrameLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv1;
      // The assignment casts to KipoTextView. A tv1 view of another class throws
      // ClassCastException, which escapes before the missing-view message is built.
      KipoTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new FragmentInstalledBinding((LinearLayout) rootView, header, help, itemsView,
          switchContainer, topDivider, tv1);
    }
    // Resolves the number back to a package:id/name string, so the message names the failed view,
    // such as the top_divider entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
