/*
 * Binds the item_mygame_installed layout, which holds a duration text, a title view, an icon and a
 * launch button, to typed final fields. inflate creates the tree and optionally adds it to a
 * parent, then delegates to bind. bind resolves the four children in a fixed order and constructs
 * the holder only when all four exist. getRoot returns the same ConstraintLayout that bind
 * received, so the holder and the view tree stay paired for the life of the binding.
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
import com.sellavo.play.view.DurationTextView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.LaunchButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMygameInstalledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DurationTextView duration;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LaunchButton launch;

  private ItemMygameInstalledBinding(@NonNull ConstraintLayout rootView,
      @NonNull DurationTextView duration, @NonNull GameTitleView gameTitleView,
      @NonNull ShapeableImageView icon, @NonNull LaunchButton launch) {
    this.rootView = rootView;
    this.duration = duration;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.launch = launch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMygameInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMygameInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the view to the parent is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_mygame_installed, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMygameInstalledBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing, the error names the first
      // one. For example, with both duration and launch absent, it reports duration.
      id = R.id.duration;
      // The generic result is cast to DurationTextView at this assignment. A view with this id but
      // of another type throws ClassCastException instead of reaching the null check.
      DurationTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.gameTitleView;
      GameTitleView gameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleView == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.launch;
      LaunchButton launch = ViewBindings.findChildViewById(rootView, id);
      if (launch == null) {
        break missingId;
      }

      // The root is cast without a check and must be a ConstraintLayout, or a ClassCastException
      // is thrown.
      return new ItemMygameInstalledBinding((ConstraintLayout) rootView, duration, gameTitleView,
          icon, launch);
    }
    // Reached only through a break, with id set to the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
