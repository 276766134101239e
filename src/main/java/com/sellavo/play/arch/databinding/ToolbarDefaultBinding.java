/*
 * Binds the default toolbar layout: a RelativeLayout root containing back and icon image buttons
 * and right and title text views. inflate reads LayoutIds.toolbarDefault and passes the view to
 * bind. bind finds the four children in order and reuses the root as the toolbar field, so getRoot
 * and toolbar return the same object.
 */
package com.sellavo.play.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.arch.view.KipoTextView;

import res.LayoutIds;
import res.ViewIds;

public final class ToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton icon;

  @NonNull
  public final KipoTextView right;

  @NonNull
  public final KipoTextView title;

  @NonNull
  public final RelativeLayout toolbar;

  private ToolbarDefaultBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull ImageButton icon, @NonNull KipoTextView right, @NonNull KipoTextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.icon = icon;
    this.right = right;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the view is attached by addView only when asked, and that
    // call needs a non-null parent.
    View root = inflater.inflate(LayoutIds.toolbarDefault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, icon, right, then title. If right is missing, the break leaves id at
    // ViewIds.right, and the error names right even when title is absent too.
    missingId: {
      id = ViewIds.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.right;
      KipoTextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = ViewIds.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // toolbar needs no lookup because it is the root; the cast throws ClassCastException if the
      // root is not a RelativeLayout, and it runs only after all four children are found.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      return new ToolbarDefaultBinding((RelativeLayout) rootView, back, icon, right, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
