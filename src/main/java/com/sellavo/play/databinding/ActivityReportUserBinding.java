/*
 * Binds the activity_report_user layout, rooted in a ScrollView, to five required views: an image
 * view, two text views, an edit field and a RecyclerView. inflate builds the hierarchy and
 * forwards the root to bind. bind looks up each id in field order and constructs the holder only
 * when all five are present, otherwise it throws naming the first missing id.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoEditText;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityReportUserBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SquareImageView avatar;

  @NonNull
  public final KipoTextView confirm;

  @NonNull
  public final KipoEditText input;

  @NonNull
  public final KipoTextView nickname;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, so every field of a returned binding holds a view found under the same
   * root.
   */
  private ActivityReportUserBinding(@NonNull ScrollView rootView, @NonNull SquareImageView avatar,
      @NonNull KipoTextView confirm, @NonNull KipoEditText input, @NonNull KipoTextView nickname,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.confirm = confirm;
    this.input = input;
    this.nickname = nickname;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params without adding the
    // root twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportUserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      // The lookup order is avatar, confirm, input, nickname, recycler_view, and only the first
      // failure is reported.
      SquareImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.confirm;
      KipoTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.input;
      KipoEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.nickname;
      KipoTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ScrollView.
      return new ActivityReportUserBinding((ScrollView) rootView, avatar, confirm, input, nickname,
          recyclerView);
    }
    // getResourceName turns the failing id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
