/*
 * Gives typed access to the dialog_language layout, which has a FrameLayout root. The root
 * contains a close image, a LinearLayout of content and a ratio-sized image. bind looks up close,
 * content and image in that order and throws on the first one missing. The root is returned both
 * from getRoot and as dialogContent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.image.RatioImageView;
import com.sellavo.play.arch.view.image.SquareImageView;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView close;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout dialogContent;

  @NonNull
  public final RatioImageView image;

  private DialogLanguageBinding(@NonNull FrameLayout rootView, @NonNull SquareImageView close,
      @NonNull LinearLayout content, @NonNull FrameLayout dialogContent,
      @NonNull RatioImageView image) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.dialogContent = dialogContent;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent only when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.close;
      SquareImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // dialogContent is the root cast to FrameLayout, not a child lookup, so it can never trigger
      // the missing-id path. It refers to the same object as getRoot.
      FrameLayout dialogContent = (FrameLayout) rootView;

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast a second time here, and both casts succeed or fail together.
      return new DialogLanguageBinding((FrameLayout) rootView, close, content, dialogContent,
          image);
    }
    // Only close, content or image can be named here, because dialogContent has no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
