/*
 * Binds the view_search_history layout: a ConstraintLayout root with a square image view exposed
 * as clear, a FlexboxLayout and a title text view. inflate creates the views and hands them to
 * bind. bind resolves the three children in a fixed order and either returns a binding holding
 * them or throws, naming the first it could not find.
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
import com.sellavo.play.arch.view.image.SquareImageView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView clear;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final KipoTextView historyTitle;

  private ViewSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView clear, @NonNull FlexboxLayout flexboxLayout,
      @NonNull KipoTextView historyTitle) {
    this.rootView = rootView;
    this.clear = clear;
    this.flexboxLayout = flexboxLayout;
    this.historyTitle = historyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so bind sees this layout's root; addView below then attaches
    // it, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The order is clear, flexbox_layout, history_title. With clear absent, the exception names
    // clear even if the other two are also missing.
    missingId: {
      id = R.id.clear;
      SquareImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.history_title;
      KipoTextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      // Casts to ConstraintLayout; a different root type throws ClassCastException before any
      // binding is built.
      return new ViewSearchHistoryBinding((ConstraintLayout) rootView, clear, flexboxLayout,
          historyTitle);
    }
    // getResourceName turns the failing int id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
