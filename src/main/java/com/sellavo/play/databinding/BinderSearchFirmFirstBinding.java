/*
 * Binds the binder_search_firm_first layout, a LinearLayout root with seven looked-up descendants.
 * They are an attention view, a divider, a firmItem container, firm name and signature texts, a
 * logo and a ViewPagerRecyclerView2. The inflate overloads build the tree, attach it to parent
 * only when asked, and pass the root to bind. bind resolves the seven ids in field order and stops
 * at the first one absent. When all are found, it passes them with the cast root to the private
 * constructor.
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
import com.sellavo.play.arch.view.layout.ViewPagerRecyclerView2;
import com.sellavo.play.view.attention.AttentionView;

public final class BinderSearchFirmFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttentionView attention;

  /**
   * Typed as plain View, so a view of any class carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * A LinearLayout found by id from rootView. It is separate from the root, which getRoot returns.
   */
  @NonNull
  public final LinearLayout firmItem;

  @NonNull
  public final KipoTextView firmname;

  @NonNull
  public final SquareImageView logo;

  @NonNull
  public final ViewPagerRecyclerView2 recyclerView;

  @NonNull
  public final KipoTextView signature;

  /**
   * Only bind calls this, after all seven lookups have returned non-null views.
   */
  private BinderSearchFirmFirstBinding(@NonNull LinearLayout rootView,
      @NonNull AttentionView attention, @NonNull View divider, @NonNull LinearLayout firmItem,
      @NonNull KipoTextView firmname, @NonNull SquareImageView logo,
      @NonNull ViewPagerRecyclerView2 recyclerView, @NonNull KipoTextView signature) {
    this.rootView = rootView;
    this.attention = attention;
    this.divider = divider;
    this.firmItem = firmItem;
    this.firmname = firmname;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.signature = signature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderSearchFirmFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderSearchFirmFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, not parent. parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.binder_search_firm_first, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderSearchFirmFirstBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Lookups run attention, divider, firmItem, firmname, logo, recycler_view, signature. The
    // first null breaks out of this block and skips the constructor.
    missingId: {
      id = R.id.attention;
      AttentionView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firmItem;
      LinearLayout firmItem = ViewBindings.findChildViewById(rootView, id);
      if (firmItem == null) {
        break missingId;
      }

      id = R.id.firmname;
      KipoTextView firmname = ViewBindings.findChildViewById(rootView, id);
      if (firmname == null) {
        break missingId;
      }

      id = R.id.logo;
      SquareImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ViewPagerRecyclerView2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.signature;
      KipoTextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-LinearLayout root throws
      // ClassCastException at this point.
      return new BinderSearchFirmFirstBinding((LinearLayout) rootView, attention, divider, firmItem,
          firmname, logo, recyclerView, signature);
    }
    // Reached only through a break. The message carries the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
