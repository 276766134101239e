/*
 * Binds the ten child views of the binder_top_image layout under a FrameLayout root: six
 * KipoTextViews, a RatioImageView, a SquareImageView and two ConstraintLayouts. A caller inflates
 * the layout through either inflate overload, both ending in bind, or calls bind on an existing
 * view. bind resolves every child by ID in a fixed order and builds the binding only after all ten
 * are found. No state is shared beyond the final fields, which are set once in the private
 * constructor.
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
import com.sellavo.play.arch.view.image.RatioImageView;
import com.sellavo.play.arch.view.image.SquareImageView;

public final class BinderTopImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KipoTextView comment;

  @NonNull
  public final KipoTextView desc;

  @NonNull
  public final KipoTextView flag;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final ConstraintLayout mask;

  @NonNull
  public final KipoTextView name;

  @NonNull
  public final KipoTextView score;

  @NonNull
  public final SquareImageView scoreIcon;

  @NonNull
  public final KipoTextView server;

  /**
   * Despite the name, this is typed as ConstraintLayout, so it offers no setText. The lookup in
   * bind throws ClassCastException if the view under R.id.title is not a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout title;

  private BinderTopImageBinding(@NonNull FrameLayout rootView, @NonNull KipoTextView comment,
      @NonNull KipoTextView desc, @NonNull KipoTextView flag, @NonNull RatioImageView image,
      @NonNull ConstraintLayout mask, @NonNull KipoTextView name, @NonNull KipoTextView score,
      @NonNull SquareImageView scoreIcon, @NonNull KipoTextView server,
      @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.comment = comment;
    this.desc = desc;
    this.flag = flag;
    this.image = image;
    this.mask = mask;
    this.name = name;
    this.score = score;
    this.scoreIcon = scoreIcon;
    this.server = server;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderTopImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. Inflation therefore
    // returns the layout root itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.binder_top_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderTopImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step reassigns id before its lookup, so the throw after this block reports exactly the
    // lookup that returned null. With ten views, a missing mask is reported before name, score or
    // any later view is checked.
    missingId: {
      id = R.id.comment;
      KipoTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.desc;
      KipoTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.flag;
      KipoTextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mask;
      ConstraintLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.name;
      KipoTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      KipoTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_icon;
      SquareImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.server;
      KipoTextView server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded. The cast to FrameLayout throws
      // ClassCastException if bind was handed a root of another type.
      return new BinderTopImageBinding((FrameLayout) rootView, comment, desc, flag, image, mask,
          name, score, scoreIcon, server, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
