/*
 * Binds the item_search_alllike row: a RelativeLayout holding a DownloadButton, a SquareImageView
 * and the name and server KipoTextViews. Callers inflate it, optionally into a parent, or bind a
 * tree already inflated, then fill the row through the public final fields. bind resolves all four
 * children once, in a fixed order, and either returns a complete binding or throws.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.download.DownloadButton;

public final class ItemSearchAlllikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final KipoTextView name;

  @NonNull
  public final KipoTextView server;

  private ItemSearchAlllikeBinding(@NonNull RelativeLayout rootView,
      @NonNull DownloadButton download, @NonNull SquareImageView image, @NonNull KipoTextView name,
      @NonNull KipoTextView server) {
    this.rootView = rootView;
    this.download = download;
    this.image = image;
    this.name = name;
    this.server = server;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAlllikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAlllikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps
    // attachment in the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_alllike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAlllikeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run download, image, name, server; each stores its id first, so a break carries the
    // first missing id out and the later lookups are skipped. If only name is absent, the message
    // ends with name's resource name.
    missingId: {
      id = R.id.download;
      DownloadButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      KipoTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.server;
      KipoTextView server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      return new ItemSearchAlllikeBinding((RelativeLayout) rootView, download, image, name,
          server);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
