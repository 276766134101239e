/*
 * Binds the item_search_hot_tag row, a LinearLayout holding the hotTagTitle and num KipoTextViews.
 * inflate builds the row and calls bind, which finds both children and throws if either is absent.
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

public final class ItemSearchHotTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView hotTagTitle;

  @NonNull
  public final KipoTextView num;

  private ItemSearchHotTagBinding(@NonNull LinearLayout rootView,
      @NonNull KipoTextView hotTagTitle, @NonNull KipoTextView num) {
    this.rootView = rootView;
    this.hotTagTitle = hotTagTitle;
    this.num = num;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_hot_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotTagBinding bind(@NonNull View rootView) {
    int id;
    // hot_tag_title is looked up first, so when both children are missing only hot_tag_title is
    // named.
    missingId: {
      id = R.id.hot_tag_title;
      KipoTextView hotTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTagTitle == null) {
        break missingId;
      }

      id = R.id.num;
      KipoTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      return new ItemSearchHotTagBinding((LinearLayout) rootView, hotTagTitle, num);
    }
    // The thrown message names the missing resource, for example the entry for R.id.num when only
    // num is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
