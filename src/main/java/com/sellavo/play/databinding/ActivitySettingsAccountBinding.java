/*
 * Binds the account settings layout to typed references for fourteen required child views plus its
 * LinearLayout root. inflate builds the tree from R.layout.activity_settings_account and passes
 * its root to bind; bind can also be given a tree built elsewhere. bind checks each id in a fixed
 * order. It then either returns an instance whose final fields hold every view, or throws a
 * NullPointerException naming the first id it could not find. A caller therefore never sees a
 * partly filled binding.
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
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.IconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsAccountBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as LinearLayout. bind obtains it by casting the
   * view it was given, so the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView accountId;

  @NonNull
  public final ConstraintLayout accountIdContainer;

  @NonNull
  public final KipoTextView accountIdViewTitle;

  @NonNull
  public final ConstraintLayout closeAccountView;

  @NonNull
  public final KipoTextView closeAccountViewTitle;

  /**
   * Like loginWayViewTopLine and phoneViewTopLine, typed as plain View, so bind accepts any view
   * class with this id and checks only that it exists.
   */
  @NonNull
  public final View closeAccountViewTopLine;

  /**
   * IconView, as is phone. The assignment in bind casts the found view to IconView, so a view of
   * another class under this id fails with ClassCastException during bind rather than at first
   * use.
   */
  @NonNull
  public final IconView loginWay;

  @NonNull
  public final ConstraintLayout loginWayView;

  @NonNull
  public final KipoTextView loginWayViewTitle;

  @NonNull
  public final View loginWayViewTopLine;

  @NonNull
  public final IconView phone;

  @NonNull
  public final ConstraintLayout phoneView;

  @NonNull
  public final KipoTextView phoneViewTitle;

  @NonNull
  public final View phoneViewTopLine;

  private ActivitySettingsAccountBinding(@NonNull LinearLayout rootView,
      @NonNull KipoTextView accountId, @NonNull ConstraintLayout accountIdContainer,
      @NonNull KipoTextView accountIdViewTitle, @NonNull ConstraintLayout closeAccountView,
      @NonNull KipoTextView closeAccountViewTitle, @NonNull View closeAccountViewTopLine,
      @NonNull IconView loginWay, @NonNull ConstraintLayout loginWayView,
      @NonNull KipoTextView loginWayViewTitle, @NonNull View loginWayViewTopLine,
      @NonNull IconView phone, @NonNull ConstraintLayout phoneView,
      @NonNull KipoTextView phoneViewTitle, @NonNull View phoneViewTopLine) {
    this.rootView = rootView;
    this.accountId = accountId;
    this.accountIdContainer = accountIdContainer;
    this.accountIdViewTitle = accountIdViewTitle;
    this.closeAccountView = closeAccountView;
    this.closeAccountViewTitle = closeAccountViewTitle;
    this.closeAccountViewTopLine = closeAccountViewTopLine;
    this.loginWay = loginWay;
    this.loginWayView = loginWayView;
    this.loginWayViewTitle = loginWayViewTitle;
    this.loginWayViewTopLine = loginWayViewTopLine;
    this.phone = phone;
    this.phoneView = phoneView;
    this.phoneViewTitle = phoneViewTitle;
    this.phoneViewTopLine = phoneViewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the returned root carries no
    // LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root, which bind needs
    // for its cast. parent still lets the inflater create matching LayoutParams, and the attach is
    // done by hand below. parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_settings_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id reported on failure is the earliest missing one in this order. If account_id and
      // account_id_container are found but account_id_view_title is absent, id holds that third id
      // at the break.
      id = R.id.account_id;
      KipoTextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.account_id_container;
      ConstraintLayout accountIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountIdContainer == null) {
        break missingId;
      }

      id = R.id.account_id_view_title;
      KipoTextView accountIdViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountIdViewTitle == null) {
        break missingId;
      }

      id = R.id.close_account_view;
      ConstraintLayout closeAccountView = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountView == null) {
        break missingId;
      }

      id = R.id.close_account_view_title;
      KipoTextView closeAccountViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountViewTitle == null) {
        break missingId;
      }

      id = R.id.close_account_view_top_line;
      View closeAccountViewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountViewTopLine == null) {
        break missingId;
      }

      id = R.id.login_way;
      IconView loginWay = ViewBindings.findChildViewById(rootView, id);
      if (loginWay == null) {
        break missingId;
      }

      id = R.id.login_way_view;
      ConstraintLayout loginWayView = ViewBindings.findChildViewById(rootView, id);
      if (loginWayView == null) {
        break missingId;
      }

      id = R.id.login_way_view_title;
      KipoTextView loginWayViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginWayViewTitle == null) {
        break missingId;
      }

      id = R.id.login_way_view_top_line;
      View loginWayViewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (loginWayViewTopLine == null) {
        break missingId;
      }

      id = R.id.phone;
      IconView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_view;
      ConstraintLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.phone_view_title;
      KipoTextView phoneViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneViewTitle == null) {
        break missingId;
      }

      id = R.id.phone_view_top_line;
      View phoneViewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneViewTopLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the given root is another type.
      return new ActivitySettingsAccountBinding((LinearLayout) rootView, accountId,
          accountIdContainer, accountIdViewTitle, closeAccountView, closeAccountViewTitle,
          closeAccountViewTopLine, loginWay, loginWayView, loginWayViewTitle, loginWayViewTopLine,
          phone, phoneView, phoneViewTitle, phoneViewTopLine);
    }
    // id keeps the value set just before the failing break, and getResourceName expands it to the
    // full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
