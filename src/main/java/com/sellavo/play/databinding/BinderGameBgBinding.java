/*
 * Wraps the binder_game_bg layout behind typed fields: a ConstraintLayout root with a background
 * image, hint and title text views and a RecyclerView. The inflate overloads create the view tree
 * from that layout and pass it to bind. bind looks up the four children by id and builds the
 * binding only when all are present; otherwise it throws, naming the missing id.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

/**
 * The rootView field stays private and is reached through getRoot, which narrows the ViewBinding
 * return type to ConstraintLayout.
 */
public final class BinderGameBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final KipoTextView hint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KipoTextView title;

  private BinderGameBgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull KipoTextView hint, @NonNull RecyclerView recyclerView,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.background = background;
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
  public static BinderGameBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderGameBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent is dereferenced, so a null parent must come with
    // false.
    View root = inflater.inflate(R.layout.binder_game_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderGameBgBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BinderGameBgBinding((ConstraintLayout) rootView, background, hint, recyclerView,
          title);
    }
    // This line is reached only through a break, so id holds the resource of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
