/*
 * Binds the item_message_game_tab layout, a ConstraintLayout root with ten required child views,
 * to public final fields. Both inflate overloads create the view tree and pass its root to bind.
 * bind resolves every id before it calls the private constructor, so an instance exists only when
 * all ten views were found. Code that already holds an inflated root can call bind directly and
 * gets the same checks.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.MessageNumTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMessageGameTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableLayout all;

  @NonNull
  public final ShapeableImageView first;

  @NonNull
  public final ShapeableImageView fourth;

  @NonNull
  public final FrameLayout fourthContainer;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final MessageNumTextView msgNum;

  @NonNull
  public final ShapeableImageView second;

  @NonNull
  public final View selectedBorder;

  @NonNull
  public final ShapeableImageView third;

  @NonNull
  public final KipoTextView title;

  private ItemMessageGameTabBinding(@NonNull ConstraintLayout rootView, @NonNull TableLayout all,
      @NonNull ShapeableImageView first, @NonNull ShapeableImageView fourth,
      @NonNull FrameLayout fourthContainer, @NonNull ShapeableImageView icon,
      @NonNull MessageNumTextView msgNum, @NonNull ShapeableImageView second,
      @NonNull View selectedBorder, @NonNull ShapeableImageView third,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.all = all;
    this.first = first;
    this.fourth = fourth;
    this.fourthContainer = fourthContainer;
    this.icon = icon;
    this.msgNum = msgNum;
    this.second = second;
    this.selectedBorder = selectedBorder;
    this.third = third;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGameTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout params for the
    // root, and nothing is attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageGameTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the add happens in the next step through addView. If attachToParent is true, parent must
    // be non-null, otherwise parent.addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.item_message_game_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageGameTabBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so on a break id names the view that failed, and
      // the views after it are never searched.
      id = R.id.all;
      TableLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.first;
      ShapeableImageView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      ShapeableImageView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fourth_container;
      FrameLayout fourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.msgNum;
      MessageNumTextView msgNum = ViewBindings.findChildViewById(rootView, id);
      if (msgNum == null) {
        break missingId;
      }

      id = R.id.second;
      ShapeableImageView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.selected_border;
      View selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      id = R.id.third;
      ShapeableImageView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // every child id was found.
      return new ItemMessageGameTabBinding((ConstraintLayout) rootView, all, first, fourth,
          fourthContainer, icon, msgNum, second, selectedBorder, third, title);
    }
    // Example: if all, first and fourth are found but fourth_container is not, id still holds
    // R.id.fourth_container and the exception message ends with its resource name,
    // id/fourth_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
