/*
 * Binds a menu row layout: a LinearLayout root with an icon, title, subtitle, hint text and arrow
 * image. inflate creates the views and passes the root to bind. bind finds the five children by id
 * in a fixed order and builds the binding only when every one is present; otherwise it throws with
 * the name of the first missing id.
 */
package com.sellavo.play.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ViewMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView arrow;

  @NonNull
  public final KipoTextView hint;

  @NonNull
  public final SquareImageView icon;

  @NonNull
  public final KipoTextView subTitle;

  @NonNull
  public final KipoTextView title;

  private ViewMenuBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView arrow,
      @NonNull KipoTextView hint, @NonNull SquareImageView icon, @NonNull KipoTextView subTitle,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.hint = hint;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The root is added to parent by hand when
    // attachToParent is true, so a null parent must come with false.
    View root = inflater.inflate(LayoutIds.viewMenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run as arrow, hint, icon, subTitle, title, and the first miss ends the block. If
    // hint and title were both absent, the error would name hint, because title is never searched.
    missingId: {
      id = ViewIds.arrow;
      SquareImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds.hint;
      KipoTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = ViewIds.icon;
      SquareImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.subTitle;
      KipoTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The five children are only handed to the constructor once all of them were found, so no
      // binding exists with a null field.
      return new ViewMenuBinding((LinearLayout) rootView, arrow, hint, icon, subTitle, title);
    }
    // id still holds the failed lookup at this point, because every step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
