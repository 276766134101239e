/*
 * Binds the simple dialog layout: a LinearLayout root with title and content text, an image, a
 * spacer, left and right buttons, and a link row made of a layout, an icon and a text. inflate
 * creates the tree from LayoutIds.dialogSimple and delegates to bind. bind looks up nine children
 * and either returns a binding holding all of them or throws a NullPointerException naming the
 * first missing id. The public fields are final and set once in the constructor, so they keep
 * referring to the views found at bind time.
 */
package com.sellavo.play.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.RatioImageView;

import res.LayoutIds;
import res.ViewIds;

public final class DialogSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final Space divider;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final KipoTextView leftButton;

  @NonNull
  public final ImageView linkIv;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final KipoTextView rightButton;

  @NonNull
  public final KipoTextView title;

  private DialogSimpleBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView content,
      @NonNull Space divider, @NonNull RatioImageView image, @NonNull KipoTextView leftButton,
      @NonNull ImageView linkIv, @NonNull LinearLayout linkLayout, @NonNull TextView linkTv,
      @NonNull KipoTextView rightButton, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.image = image;
    this.leftButton = leftButton;
    this.linkIv = linkIv;
    this.linkLayout = linkLayout;
    this.linkTv = linkTv;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params; attachment happens through
    // addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialogSimple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so at a break id names the view that was not found.
    // For example, with content, divider and image present and leftButton missing, the message
    // reports leftButton even if later views are also absent.
    missingId: {
      id = ViewIds.content;
      KipoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.leftButton;
      KipoTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = ViewIds.linkIv;
      ImageView linkIv = ViewBindings.findChildViewById(rootView, id);
      if (linkIv == null) {
        break missingId;
      }

      id = ViewIds.linkLayout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = ViewIds.linkTv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = ViewIds.rightButton;
      KipoTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = ViewIds.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogSimpleBinding((LinearLayout) rootView, content, divider, image, leftButton,
          linkIv, linkLayout, linkTv, rightButton, title);
    }
    // The shared error path for every break; getResourceName converts the last tried id into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
