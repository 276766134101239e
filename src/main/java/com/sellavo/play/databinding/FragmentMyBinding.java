/*
 * Gives typed access to the views of the fragment_my layout, so callers use fields instead of
 * repeated findViewById calls. Both inflate overloads inflate the layout and pass the resulting
 * tree to bind. bind looks up twenty-one child views by id in a fixed order and hands them, with
 * the root cast to FrameLayout, to the private constructor. Every field is final and set once, and
 * bind throws before building an instance if any lookup fails, so a returned binding never holds a
 * null view.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.IconView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed through getRoot, whose return
   * type is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView avatar;

  @NonNull
  public final IconView defaultAvatar;

  @NonNull
  public final RecyclerView function;

  @NonNull
  public final IconView loginInfo;

  @NonNull
  public final LinearLayout loginPopcorn;

  @NonNull
  public final ConstraintLayout logined;

  @NonNull
  public final IconView makePopcorn;

  @NonNull
  public final LinearLayout myPopcorn;

  @NonNull
  public final KipoTextView nickname;

  @NonNull
  public final ConstraintLayout noLogin;

  @NonNull
  public final LinearLayout noLoginPopcorn;

  @NonNull
  public final TextView noLoginPopcornShop;

  @NonNull
  public final KipoTextView noLoginPopcornTip;

  @NonNull
  public final RecyclerView otherRecyclerView;

  @NonNull
  public final LinearLayout otherView;

  @NonNull
  public final KipoTextView popcornCount;

  @NonNull
  public final IconView popcornShop;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final KipoTextView userId;

  @NonNull
  public final ConstraintLayout userInfo;

  /**
   * Only stores the references; bind has already rejected null lookups, so no checks are repeated
   * here, and bind is the sole way to get an instance.
   */
  private FragmentMyBinding(@NonNull FrameLayout rootView, @NonNull SquareImageView avatar,
      @NonNull IconView defaultAvatar, @NonNull RecyclerView function,
      @NonNull IconView loginInfo, @NonNull LinearLayout loginPopcorn,
      @NonNull ConstraintLayout logined, @NonNull IconView makePopcorn,
      @NonNull LinearLayout myPopcorn, @NonNull KipoTextView nickname,
      @NonNull ConstraintLayout noLogin, @NonNull LinearLayout noLoginPopcorn,
      @NonNull TextView noLoginPopcornShop, @NonNull KipoTextView noLoginPopcornTip,
      @NonNull RecyclerView otherRecyclerView, @NonNull LinearLayout otherView,
      @NonNull KipoTextView popcornCount, @NonNull IconView popcornShop, @NonNull ImageView settings,
      @NonNull RelativeLayout toolbar, @NonNull KipoTextView userId,
      @NonNull ConstraintLayout userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.defaultAvatar = defaultAvatar;
    this.function = function;
    this.loginInfo = loginInfo;
    this.loginPopcorn = loginPopcorn;
    this.logined = logined;
    this.makePopcorn = makePopcorn;
    this.myPopcorn = myPopcorn;
    this.nickname = nickname;
    this.noLogin = noLogin;
    this.noLoginPopcorn = noLoginPopcorn;
    this.noLoginPopcornShop = noLoginPopcornShop;
    this.noLoginPopcornTip = noLoginPopcornTip;
    this.otherRecyclerView = otherRecyclerView;
    this.otherView = otherView;
    this.popcornCount = popcornCount;
    this.popcornShop = popcornShop;
    this.settings = settings;
    this.toolbar = toolbar;
    this.userId = userId;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, not a copy or a wrapper, so callers can add
    // it to a container or return it from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root gets no layout params from a parent and
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, because with true the
    // inflater would return the parent and bind needs the layout's own root; parent is still used
    // for layout params.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // Adds the root by hand; a null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still holding that
    // view's id, skipping the constructor and falling through to the throw. Lookups run in field
    // order, so when several views are absent only the first in this sequence is reported, for
    // example avatar before user_info.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the root's children, not the root itself. Its generic result is
      // cast to the declared type on assignment, so a view that has this id but a different class
      // throws ClassCastException instead of the missing-view error.
      SquareImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.default_avatar;
      IconView defaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (defaultAvatar == null) {
        break missingId;
      }

      id = R.id.function;
      RecyclerView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.login_info;
      IconView loginInfo = ViewBindings.findChildViewById(rootView, id);
      if (loginInfo == null) {
        break missingId;
      }

      id = R.id.login_popcorn;
      LinearLayout loginPopcorn = ViewBindings.findChildViewById(rootView, id);
      if (loginPopcorn == null) {
        break missingId;
      }

      id = R.id.logined;
      ConstraintLayout logined = ViewBindings.findChildViewById(rootView, id);
      if (logined == null) {
        break missingId;
      }

      id = R.id.make_popcorn;
      IconView makePopcorn = ViewBindings.findChildViewById(rootView, id);
      if (makePopcorn == null) {
        break missingId;
      }

      id = R.id.my_popcorn;
      LinearLayout myPopcorn = ViewBindings.findChildViewById(rootView, id);
      if (myPopcorn == null) {
        break missingId;
      }

      id = R.id.nickname;
      KipoTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.no_login;
      ConstraintLayout noLogin = ViewBindings.findChildViewById(rootView, id);
      if (noLogin == null) {
        break missingId;
      }

      id = R.id.no_login_popcorn;
      LinearLayout noLoginPopcorn = ViewBindings.findChildViewById(rootView, id);
      if (noLoginPopcorn == null) {
        break missingId;
      }

      id = R.id.no_login_popcorn_shop;
      TextView noLoginPopcornShop = ViewBindings.findChildViewById(rootView, id);
      if (noLoginPopcornShop == null) {
        break missingId;
      }

      id = R.id.no_login_popcorn_tip;
      KipoTextView noLoginPopcornTip = ViewBindings.findChildViewById(rootView, id);
      if (noLoginPopcornTip == null) {
        break missingId;
      }

      id = R.id.other_recycler_view;
      RecyclerView otherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherRecyclerView == null) {
        break missingId;
      }

      id = R.id.other_view;
      LinearLayout otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.popcorn_count;
      KipoTextView popcornCount = ViewBindings.findChildViewById(rootView, id);
      if (popcornCount == null) {
        break missingId;
      }

      id = R.id.popcorn_shop;
      IconView popcornShop = ViewBindings.findChildViewById(rootView, id);
      if (popcornShop == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_id;
      KipoTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root class
      // throws ClassCastException here, after every lookup has already succeeded.
      return new FragmentMyBinding((FrameLayout) rootView, avatar, defaultAvatar, function,
          loginInfo, loginPopcorn, logined, makePopcorn, myPopcorn, nickname, noLogin,
          noLoginPopcorn, noLoginPopcornShop, noLoginPopcornTip, otherRecyclerView, otherView,
          popcornCount, popcornShop, settings, toolbar, userId, userInfo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message names the absent view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller that wants to tolerate a
    // missing view has to catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
