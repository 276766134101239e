/*
 * Binds the dialog_game_permission layout, whose root is a MaxRatioLayout holding a close image, a
 * square image, a title, a version text and a RecyclerView. inflate creates the views, and bind
 * resolves each child by id. The result carries the typed root that getRoot returns.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.arch.view.layout.MaxRatioLayout;
import com.sellavo.play.view.text.TitleTextView;

public final class DialogGamePermissionBinding implements ViewBinding {
  @NonNull
  private final MaxRatioLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final SquareImageView image;

  /**
   * bind only finds and stores this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleTextView title;

  @NonNull
  public final KipoTextView version;

  private DialogGamePermissionBinding(@NonNull MaxRatioLayout rootView, @NonNull ImageView close,
      @NonNull SquareImageView image, @NonNull RecyclerView recyclerView,
      @NonNull TitleTextView title, @NonNull KipoTextView version) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.recyclerView = recyclerView;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public MaxRatioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGamePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind receives the MaxRatioLayout root rather than the
    // parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGamePermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Five lookups run in the order close, image, recycler_view, title, version. The first null
    // one ends the block and leaves its id in place for the error message.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TitleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      KipoTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casting the root to MaxRatioLayout means a layout whose root is a different class throws
      // ClassCastException here.
      return new DialogGamePermissionBinding((MaxRatioLayout) rootView, close, image, recyclerView,
          title, version);
    }
    // getResourceName gives the "package:type/entry" form, so the message ends in, for example,
    // "com.sellavo.play:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
