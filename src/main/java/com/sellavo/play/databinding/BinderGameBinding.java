/*
 * Wraps the binder_game layout, a ConstraintLayout with hint and title text views around a
 * RecyclerView, behind typed fields. Inflation always goes through bind, which checks the three
 * children in the order hint, recycler_view, title. It fails on the first absent one by throwing a
 * NullPointerException with that id's resource name.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

/**
 * Keeps no state beyond the views found at bind time, and every field is final, so a binding is
 * tied to the one view tree it was built from.
 */
public final class BinderGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView hint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KipoTextView title;

  private BinderGameBinding(@NonNull ConstraintLayout rootView, @NonNull KipoTextView hint,
      @NonNull RecyclerView recyclerView, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.hint = hint;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_game, parent, false);
    // The parent is dereferenced here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderGameBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.hint;
      KipoTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null, which matches the @NonNull
      // fields.
      return new BinderGameBinding((ConstraintLayout) rootView, hint, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
