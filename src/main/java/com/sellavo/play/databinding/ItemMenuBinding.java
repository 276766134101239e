/*
 * Binds the item_menu layout, a ConstraintLayout root with two FrameLayout containers
 * (dot_container and head), a ShapeableImageView logo and a KipoTextView title. The inflate
 * overloads produce the view and delegate to bind, which resolves the four IDs in that order and
 * builds the holder only when all are found. The first absent ID is reported by name in a
 * NullPointerException, and the IDs after it are left unchecked.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dotContainer;

  /**
   * R.id.head is the same constant ItemGameTipBinding looks up; each binding searches only its own
   * root, so the two do not collide.
   */
  @NonNull
  public final FrameLayout head;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final KipoTextView title;

  private ItemMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dotContainer, @NonNull FrameLayout head,
      @NonNull ShapeableImageView logo, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.dotContainer = dotContainer;
    this.head = head;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the flag below attaches the view, and true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched; e.g. with dot_container and head present but logo missing,
    // the block exits with id equal to R.id.logo.
    missingId: {
      id = R.id.dot_container;
      FrameLayout dotContainer = ViewBindings.findChildViewById(rootView, R.id.dot_container);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.head;
      FrameLayout head = ViewBindings.findChildViewById(rootView, R.id.head);
      if (head == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ItemMenuBinding((ConstraintLayout) rootView, dotContainer, head, logo, title);
    }
    // The ID left by the break is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
