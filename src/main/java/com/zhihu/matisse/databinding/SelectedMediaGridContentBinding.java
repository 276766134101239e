/*
 * Binds the selected_media_grid_content layout to its delete button and its rounded thumbnail.
 * inflate requires a parent, adds the layout's views into it and binds the parent as the root.
 * bind checks both children by id and throws, naming the first missing one.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhihu.matisse.ui.widget.RoundedRectangleImageView;

import java.util.Objects;

import res.Layouts;
import res.ViewIds;

public final class SelectedMediaGridContentBinding implements ViewBinding {
  /**
   * A plain View with no cast, so the parent passed to inflate can serve as the root whatever its
   * type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RoundedRectangleImageView mediaThumbnail;

  private SelectedMediaGridContentBinding(@NonNull View rootView, @NonNull ImageView delete,
      @NonNull RoundedRectangleImageView mediaThumbnail) {
    this.rootView = rootView;
    this.delete = delete;
    this.mediaThumbnail = mediaThumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedMediaGridContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException naming parent, before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null parent attaches the views to it, so repeated calls add repeated
    // children.
    inflater.inflate(Layouts.selected_media_grid_content, parent);
    return bind(parent);
  }

  @NonNull
  public static SelectedMediaGridContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // delete is checked before media_thumbnail, so it is reported when both are missing.
      id = ViewIds.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = ViewIds.media_thumbnail;
      RoundedRectangleImageView mediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnail == null) {
        break missingId;
      }

      return new SelectedMediaGridContentBinding(rootView, delete, mediaThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
