/*
 * Wraps the activity_settings_message layout in a typed binding whose eight child views are public
 * final fields. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * divider, gameSwitch, itemsView, pointSwitch, pointTitle, redPoint, subTitle and title in that
 * order. It passes them with the root to the private constructor, which stores them without
 * further checks. Any lookup that comes back null ends bind with an exception naming the missing
 * ID, so no partial binding is ever returned.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.ItemsView;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;

/**
 * 设置-接收消息
 */
public final class ActivitySettingsMessageBinding implements ViewBinding {
  /**
   * The layout's root must be a ConstraintLayout, because bind casts to that type before
   * constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Switch gameSwitch;

  @NonNull
  public final ItemsView itemsView;

  @NonNull
  public final Switch pointSwitch;

  @NonNull
  public final KipoTextView pointTitle;

  @NonNull
  public final SquareImageView redPoint;

  @NonNull
  public final KipoTextView subTitle;

  @NonNull
  public final KipoTextView title;

  /**
   * Arguments arrive already checked non-null by bind. Field values never change after this.
   */
  private ActivitySettingsMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Switch gameSwitch, @NonNull ItemsView itemsView, @NonNull Switch pointSwitch,
      @NonNull KipoTextView pointTitle, @NonNull SquareImageView redPoint,
      @NonNull KipoTextView subTitle, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.gameSwitch = gameSwitch;
    this.itemsView = itemsView;
    this.pointSwitch = pointSwitch;
    this.pointTitle = pointTitle;
    this.redPoint = redPoint;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater hands back the layout root itself. When
    // attachToParent is set, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_settings_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsMessageBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and lands on the error code, carrying the
    // failing ID in id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.game_switch;
      Switch gameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gameSwitch == null) {
        break missingId;
      }

      id = R.id.items_view;
      ItemsView itemsView = ViewBindings.findChildViewById(rootView, id);
      if (itemsView == null) {
        break missingId;
      }

      id = R.id.point_switch;
      Switch pointSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pointSwitch == null) {
        break missingId;
      }

      id = R.id.point_title;
      KipoTextView pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      id = R.id.red_point;
      // SquareImageView is a project class. The assignment casts the lookup result to it, so a
      // view of another class under red_point fails with a ClassCastException.
      SquareImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.sub_title;
      KipoTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null.
      return new ActivitySettingsMessageBinding((ConstraintLayout) rootView, divider, gameSwitch,
          itemsView, pointSwitch, pointTitle, redPoint, subTitle, title);
    }
    // For example, if everything up to red_point is found but sub_title is missing, id is
    // R.id.sub_title, and getResourceName turns it into a name of the form package:id/sub_title
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
