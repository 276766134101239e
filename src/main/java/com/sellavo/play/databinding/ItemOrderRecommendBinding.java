/*
 * Binds the item_order_recommend layout, whose RelativeLayout root holds an action text, an image,
 * a RecyclerView and a title. bind exposes that root a second time as the field parent. inflate
 * creates the tree and delegates to bind. bind fills the four child fields by id lookup and the
 * parent field by casting the root. Any missing child aborts with an exception naming its id, so
 * no partially filled binding is ever returned.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.RatioImageView;

public final class ItemOrderRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KipoTextView action;

  @NonNull
  public final RatioImageView image;

  /**
   * The same object as rootView and getRoot. bind fills it from the root, not from a child lookup,
   * so it never fails on its own.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KipoTextView title;

  private ItemOrderRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull KipoTextView action, @NonNull RatioImageView image, @NonNull RelativeLayout parent,
      @NonNull RecyclerView recyclerView, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.image = image;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter parent here is the container argument, not the parent field. attachToRoot
    // stays false so that the returned view is the layout root.
    View root = inflater.inflate(R.layout.item_order_recommend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRecommendBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.action;
      KipoTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The result is cast to RatioImageView on assignment, so a view with this id of another
      // class throws ClassCastException.
      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root layout itself is exposed as "parent".
      RelativeLayout parent = (RelativeLayout) rootView;

      // id must be reassigned here because the parent step above does no lookup. A missing
      // recycler_view is therefore reported by its own id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast twice, here and for parent, both to RelativeLayout. A different root
      // class fails at the earlier cast.
      return new ItemOrderRecommendBinding((RelativeLayout) rootView, action, image, parent,
          recyclerView, title);
    }
    // id names the child whose lookup returned null. The parent step never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
