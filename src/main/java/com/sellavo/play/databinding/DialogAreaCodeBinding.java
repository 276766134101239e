/*
 * Holds typed references to the views of the dialog_area_code layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or call bind on a view tree they already have. bind resolves each required
 * child by ID and either returns a filled instance or throws naming the first ID it could not
 * find. Every view field is final and set once in the private constructor, which only bind calls,
 * so an instance holds non-null references to the views it was built with.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.ClearEditText;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;

public final class DialogAreaCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SquareImageView iconSearch;

  @NonNull
  public final ClearEditText input;

  @NonNull
  public final KipoTextView message;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout searchbarBg;

  @NonNull
  public final KipoTextView selectArea;

  private DialogAreaCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout emptyLayout, @NonNull SquareImageView iconSearch,
      @NonNull ClearEditText input, @NonNull KipoTextView message, @NonNull RecyclerView rv,
      @NonNull LinearLayout searchbarBg, @NonNull KipoTextView selectArea) {
    this.rootView = rootView;
    this.close = close;
    this.emptyLayout = emptyLayout;
    this.iconSearch = iconSearch;
    this.input = input;
    this.message = message;
    this.rv = rv;
    this.searchbarBg = searchbarBg;
    this.selectArea = selectArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params from it, while false keeps inflate
    // returning the layout root rather than parent, which is the view bind must receive; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.dialog_area_code, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so that, after any break, it names the view that was not
      // found; lookups run in this fixed order, so only the first absent view is reported.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.icon_search;
      SquareImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.input;
      ClearEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.message;
      KipoTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchbar_bg;
      LinearLayout searchbarBg = ViewBindings.findChildViewById(rootView, id);
      if (searchbarBg == null) {
        break missingId;
      }

      id = R.id.select_area;
      KipoTextView selectArea = ViewBindings.findChildViewById(rootView, id);
      if (selectArea == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogAreaCodeBinding((RelativeLayout) rootView, close, emptyLayout, iconSearch,
          input, message, rv, searchbarBg, selectArea);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.sellavo.play:id/select_area" when select_area is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
