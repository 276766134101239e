/*
 * Binds the views of the view_default_discover layout, including the action and message text, the
 * image, the search view, the download and sign-in buttons and the toolbar, to typed final fields.
 * The inflate overloads inflate the layout, optionally add it to a parent, and hand the root to
 * bind. bind resolves each ID in turn and builds the instance only after all seven were found;
 * otherwise it throws naming the first missing ID.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.arch.view.text.IconTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDefaultDiscoverBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ConstraintLayout, so binding a view of another type throws a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView action;

  @NonNull
  public final ImageButton download;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final KipoTextView message;

  @NonNull
  public final IconTextView search;

  @NonNull
  public final ImageButton signIn;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Reachable only from bind, which guarantees non-null arguments.
   */
  private ViewDefaultDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView action, @NonNull ImageButton download, @NonNull SquareImageView image,
      @NonNull KipoTextView message, @NonNull IconTextView search, @NonNull ImageButton signIn,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.action = action;
    this.download = download;
    this.image = image;
    this.message = message;
    this.search = search;
    this.signIn = signIn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here, because attaching is handled by the
    // branch below rather than by the inflater.
    View root = inflater.inflate(R.layout.view_default_discover, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id holding the lookup that failed;
    // for example, if sign_in and toolbar are both absent, only sign_in is reported because it is
    // checked first.
    missingId: {
      id = R.id.action;
      KipoTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.download;
      ImageButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      KipoTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.search;
      IconTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sign_in;
      ImageButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The two ImageButton and two KipoTextView arguments share types, so swapping them would
      // still compile but wire the wrong views.
      return new ViewDefaultDiscoverBinding((ConstraintLayout) rootView, action, download, image,
          message, search, signIn, toolbar);
    }
    // The numeric ID is resolved to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
