/*
 * Binds one album_list_item row to typed fields for its cover image, media count text and name
 * text. inflate produces the row and passes it to bind. bind finds all three children by id and
 * fails with an exception that names the first one it cannot find.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.arch.view.KipoTextView;
import com.google.android.material.imageview.ShapeableImageView;

import res.Layouts;
import res.ViewIds;

public final class AlbumListItemBinding implements ViewBinding {
  /**
   * The row root, which bind obtains by casting the given view to LinearLayout. A root of any
   * other type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView albumCover;

  @NonNull
  public final KipoTextView albumMediaCount;

  @NonNull
  public final KipoTextView albumName;

  private AlbumListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView albumCover, @NonNull KipoTextView albumMediaCount,
      @NonNull KipoTextView albumName) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumMediaCount = albumMediaCount;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then adds the row to parent only when attachToParent is
   * true. In that case parent must not be null.
   */
  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.album_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cover, count, name. If both cover and name were missing, the message
   * reports the cover id, because the first break skips the remaining steps.
   */
  @NonNull
  public static AlbumListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.album_cover;
      ShapeableImageView albumCover = ViewBindings.findChildViewById(rootView, id);
      if (albumCover == null) {
        break missingId;
      }

      id = ViewIds.album_media_count;
      KipoTextView albumMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (albumMediaCount == null) {
        break missingId;
      }

      id = ViewIds.album_name;
      KipoTextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      return new AlbumListItemBinding((LinearLayout) rootView, albumCover, albumMediaCount,
          albumName);
    }
    // The numeric id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
