/*
 * Binds the media_grid_content layout to a thumbnail, a GIF marker, a check view, a thumb frame
 * and a video duration text. Unlike the other bindings, inflate here needs a parent. It adds the
 * layout's views into that parent and then binds the parent itself as the root. bind checks the
 * five children in order and throws, naming the first missing one.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.arch.view.KipoTextView;
import com.zhihu.matisse.ui.widget.CheckView;

import java.util.Objects;

import res.Layouts;
import res.ViewIds;

public final class MediaGridContentBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts any root type, such as the parent passed to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final ImageView mediaThumbnail;

  @NonNull
  public final View thumbFrame;

  @NonNull
  public final KipoTextView videoDuration;

  private MediaGridContentBinding(@NonNull View rootView, @NonNull CheckView checkView,
      @NonNull ImageView gif, @NonNull ImageView mediaThumbnail, @NonNull View thumbFrame,
      @NonNull KipoTextView videoDuration) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.gif = gif;
    this.mediaThumbnail = mediaThumbnail;
    this.thumbFrame = thumbFrame;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the inflated views become its children, not a separate tree.
   */
  @NonNull
  public static MediaGridContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException whose message names parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so each call adds a new set of
    // children to it.
    inflater.inflate(Layouts.media_grid_content, parent);
    // The parent, not the inflated view, is bound as the root, and the child lookups run beneath
    // it.
    return bind(parent);
  }

  @NonNull
  public static MediaGridContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run check_view, gif, media_thumbnail, thumb_frame, video_duration. The first one
      // not found decides the id in the error.
      id = ViewIds.check_view;
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = ViewIds.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = ViewIds.media_thumbnail;
      ImageView mediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnail == null) {
        break missingId;
      }

      id = ViewIds.thumb_frame;
      View thumbFrame = ViewBindings.findChildViewById(rootView, id);
      if (thumbFrame == null) {
        break missingId;
      }

      id = ViewIds.video_duration;
      KipoTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      return new MediaGridContentBinding(rootView, checkView, gif, mediaThumbnail, thumbFrame,
          videoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
