/*
 * Binds the activity_report_game layout, rooted in a ScrollView, to five required views: a confirm
 * text view, an edit field, an image view, a TitleTextView and a RecyclerView. inflate creates the
 * hierarchy and hands its root to bind. bind resolves the ids in field order and either builds the
 * holder or throws, naming the first id that returned null.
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
import com.sellavo.play.view.text.TitleTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityReportGameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final KipoTextView confirm;

  @NonNull
  public final KipoEditText input;

  @NonNull
  public final SquareImageView logo;

  @NonNull
  public final TitleTextView name;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private ActivityReportGameBinding(@NonNull ScrollView rootView, @NonNull KipoTextView confirm,
      @NonNull KipoEditText input, @NonNull SquareImageView logo, @NonNull TitleTextView name,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.input = input;
    this.logo = logo;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout params only; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportGameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.logo;
      SquareImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      // name is assigned to a TitleTextView, so a view of another class at this id fails with
      // ClassCastException rather than returning null.
      TitleTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ScrollView.
      return new ActivityReportGameBinding((ScrollView) rootView, confirm, input, logo, name,
          recyclerView);
    }
    // Example: if only recycler_view is absent, the first four lookups succeed and the message
    // names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
