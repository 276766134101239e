/*
 * Binds the item_detail_tag layout, a LinearLayout root holding an image and a title. Unlike the
 * other children, tagGroup is the root view itself, so getRoot() and tagGroup return the same
 * object. bind casts the root first and then looks up tag_image and tag_title; inflate builds the
 * tree before calling bind.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tagGroup;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView tagTitle;

  private ItemDetailTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tagGroup,
      @NonNull ImageView tagImage, @NonNull TextView tagTitle) {
    this.rootView = rootView;
    this.tagGroup = tagGroup;
    this.tagImage = tagImage;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTagBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // tagGroup needs no id lookup because the root is cast directly. A root that is not a
      // LinearLayout therefore fails here with ClassCastException, before either child is searched
      // for, and never with the missing-view message.
      LinearLayout tagGroup = (LinearLayout) rootView;

      id = R.id.tag_image;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tag_title;
      TextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      return new ItemDetailTagBinding((LinearLayout) rootView, tagGroup, tagImage, tagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
