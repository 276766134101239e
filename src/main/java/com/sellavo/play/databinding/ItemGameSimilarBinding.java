/*
 * Gives callers typed access to the item_game_similar layout: a LinearLayout root with a download
 * button, a square image and two text views. Both inflate overloads end in bind, which resolves
 * the children by id, checking download, image, server and title in that order. gameContainer
 * needs no lookup and can never be missing. A binding is returned only when all four looked-up
 * views exist; otherwise a NullPointerException names the first absent id.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.download.SimilarGameDownloadButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameSimilarBinding implements ViewBinding {
  /**
   * Same object as gameContainer; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimilarGameDownloadButton download;

  @NonNull
  public final LinearLayout gameContainer;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final KipoTextView server;

  @NonNull
  public final KipoTextView title;

  /**
   * The order of server and title, both KipoTextView, must match bind's call or their texts are
   * swapped.
   */
  private ItemGameSimilarBinding(@NonNull LinearLayout rootView,
      @NonNull SimilarGameDownloadButton download, @NonNull LinearLayout gameContainer,
      @NonNull SquareImageView image, @NonNull KipoTextView server, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.download = download;
    this.gameContainer = gameContainer;
    this.image = image;
    this.server = server;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the addView below attaches the row, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameSimilarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup but not for gameContainer, so a failure message can only
    // name download, image, server or title.
    missingId: {
      id = R.id.download;
      SimilarGameDownloadButton download = (SimilarGameDownloadButton) ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // The root layout itself serves as the game container.
      LinearLayout gameContainer = (LinearLayout) rootView;

      id = R.id.image;
      SquareImageView image = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.server;
      KipoTextView server = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once for gameContainer; a root that is not a
      // LinearLayout throws ClassCastException at the first cast, before the remaining lookups
      // run.
      return new ItemGameSimilarBinding((LinearLayout) rootView, download, gameContainer, image,
          server, title);
    }
    // A missing title, for example, gives "Missing required view with ID: <package>:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
