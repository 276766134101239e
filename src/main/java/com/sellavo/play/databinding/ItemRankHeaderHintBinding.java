/*
 * Binds the item_rank_header_hint layout, whose root is a LinearLayout. Its six required children
 * are the KipoTextViews appointmentNum, defaul, newest and title, an ImageView named icon, and a
 * LinearLayout named sortContainer. Both inflate overloads end in bind. bind resolves the ids in
 * field order and builds the binding only when all six are found; otherwise it throws
 * NullPointerException naming the first id that is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class ItemRankHeaderHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found under the snake_case id appointment_num.
   */
  @NonNull
  public final KipoTextView appointmentNum;

  /**
   * The field and its id are both spelled defaul, and they must stay matched to R.id.defaul.
   */
  @NonNull
  public final KipoTextView defaul;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final KipoTextView newest;

  /**
   * This view is found under R.id.sort_container and is the only LinearLayout child here.
   */
  @NonNull
  public final LinearLayout sortContainer;

  @NonNull
  public final KipoTextView title;

  /**
   * bind passes the children positionally in this order. Four of them are KipoTextViews, so a
   * reordering would compile and still mix them up.
   */
  private ItemRankHeaderHintBinding(@NonNull LinearLayout rootView,
      @NonNull KipoTextView appointmentNum, @NonNull KipoTextView defaul, @NonNull ImageView icon,
      @NonNull KipoTextView newest, @NonNull LinearLayout sortContainer,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.appointmentNum = appointmentNum;
    this.defaul = defaul;
    this.icon = icon;
    this.newest = newest;
    this.sortContainer = sortContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers can use the root without casting.
    return rootView;
  }

  @NonNull
  public static ItemRankHeaderHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankHeaderHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params but does not attach, so the root returned is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.item_rank_header_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankHeaderHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.appointment_num;
      // appointment_num is checked first. A root that lacks every child reports appointment_num.
      KipoTextView appointmentNum = ViewBindings.findChildViewById(rootView, id);
      if (appointmentNum == null) {
        break missingId;
      }

      id = R.id.defaul;
      KipoTextView defaul = ViewBindings.findChildViewById(rootView, id);
      if (defaul == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.newest;
      KipoTextView newest = ViewBindings.findChildViewById(rootView, id);
      if (newest == null) {
        break missingId;
      }

      id = R.id.sort_container;
      LinearLayout sortContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortContainer == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six lookups
      // have succeeded.
      return new ItemRankHeaderHintBinding((LinearLayout) rootView, appointmentNum, defaul, icon,
          newest, sortContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
