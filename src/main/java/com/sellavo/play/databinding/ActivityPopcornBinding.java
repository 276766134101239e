/*
 * Connects the activity_popcorn layout to typed view references. An inflate overload inflates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind looks up twelve
 * required child views by id and builds an immutable holder. The constructor is private and only
 * bind calls it, so every returned instance has all fields non-null. Callers read views through
 * the public final fields and the root through getRoot.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.ItemsView;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.IconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPopcornBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView bindTitle;

  @NonNull
  public final KipoTextView count;

  @NonNull
  public final KipoTextView countHint;

  @NonNull
  public final View divider;

  @NonNull
  public final IconView filter;

  @NonNull
  public final ItemsView itemsView;

  @NonNull
  public final SquareImageView logo;

  @NonNull
  public final IconView makePopcorn;

  @NonNull
  public final SquareImageView more;

  @NonNull
  public final KipoTextView nickname;

  @NonNull
  public final IconView popcornShop;

  @NonNull
  public final ConstraintLayout userInfo;

  /**
   * Only bind calls this, after each argument has been checked against null, so the fields need no
   * further null checks.
   */
  private ActivityPopcornBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView bindTitle,
      @NonNull KipoTextView count, @NonNull KipoTextView countHint, @NonNull View divider,
      @NonNull IconView filter, @NonNull ItemsView itemsView, @NonNull SquareImageView logo,
      @NonNull IconView makePopcorn, @NonNull SquareImageView more, @NonNull KipoTextView nickname,
      @NonNull IconView popcornShop, @NonNull ConstraintLayout userInfo) {
    this.rootView = rootView;
    this.bindTitle = bindTitle;
    this.count = count;
    this.countHint = countHint;
    this.divider = divider;
    this.filter = filter;
    this.itemsView = itemsView;
    this.logo = logo;
    this.makePopcorn = makePopcorn;
    this.more = more;
    this.nickname = nickname;
    this.popcornShop = popcornShop;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout_ attributes on the layout's root element are not turned into layout
   * params and the view is attached nowhere.
   */
  @NonNull
  public static ActivityPopcornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout params
   * for the root; attaching happens separately through addView. A true flag with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityPopcornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_popcorn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if bind throws for a missing view the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPopcornBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bind_title;
      // findChildViewById searches below the root rather than the root itself. It returns null
      // when nothing matches, which is what triggers each break. Because the generic result is
      // assigned to a typed local, a view of another class at this id fails with
      // ClassCastException.
      KipoTextView bindTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindTitle == null) {
        break missingId;
      }

      id = R.id.count;
      KipoTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_hint;
      KipoTextView countHint = ViewBindings.findChildViewById(rootView, id);
      if (countHint == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filter;
      IconView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.items_view;
      ItemsView itemsView = ViewBindings.findChildViewById(rootView, id);
      if (itemsView == null) {
        break missingId;
      }

      id = R.id.logo;
      SquareImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.make_popcorn;
      IconView makePopcorn = ViewBindings.findChildViewById(rootView, id);
      if (makePopcorn == null) {
        break missingId;
      }

      id = R.id.more;
      SquareImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nickname;
      KipoTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.popcorn_shop;
      IconView popcornShop = ViewBindings.findChildViewById(rootView, id);
      if (popcornShop == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityPopcornBinding((LinearLayout) rootView, bindTitle, count, countHint,
          divider, filter, itemsView, logo, makePopcorn, more, nickname, popcornShop, userInfo);
    }
    // Example: if bind_title is found but count is not, id still holds R.id.count here and
    // getResourceName turns it into its package:id/count form. The views after count are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
