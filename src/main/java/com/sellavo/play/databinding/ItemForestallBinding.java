/*
 * Wraps the item_forestall layout: a LinearLayout root, a SquareImageView image and five
 * KipoTextView children. inflate builds the view tree and hands its root to bind, or bind can be
 * called on a root inflated elsewhere. bind fetches the six children in the order written and only
 * then creates the binding, so every public field is non-null. The first id it cannot find ends
 * the lookup and is reported by name in a NullPointerException.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;

public final class ItemForestallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView flag;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final KipoTextView name;

  @NonNull
  public final KipoTextView server;

  @NonNull
  public final KipoTextView subTitle;

  @NonNull
  public final KipoTextView title;

  /**
   * The five KipoTextView arguments share one type, so arguments given in the wrong order would
   * still compile; bind passes them in declaration order.
   */
  private ItemForestallBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView flag,
      @NonNull SquareImageView image, @NonNull KipoTextView name, @NonNull KipoTextView server,
      @NonNull KipoTextView subTitle, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.flag = flag;
    this.image = image;
    this.name = name;
    this.server = server;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForestallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForestallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated LinearLayout itself, not the parent; a
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_forestall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForestallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from flag to title, so if several ids are missing only the first one checked
      // is reported.
      id = R.id.flag;
      KipoTextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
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

      id = R.id.sub_title;
      KipoTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemForestallBinding((LinearLayout) rootView, flag, image, name, server, subTitle,
          title);
    }
    // getResourceName returns "package:type/entry", so the message reads like "Missing required
    // view with ID: com.sellavo.play:id/flag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
