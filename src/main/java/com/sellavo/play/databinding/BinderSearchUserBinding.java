/*
 * Binds the views of the binder_search_user layout, whose ConstraintLayout root holds an
 * AttentionView, a SquareImageView, a NickAndIdentityView and two KipoTextViews. Inflation goes
 * through the three-argument inflate, which hands the inflated root to bind. bind looks up the
 * five children in a fixed order and only then calls the private constructor, so no instance
 * exists with a missing view.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.NickAndIdentityView;
import com.sellavo.play.view.attention.AttentionView;

public final class BinderSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttentionView attention;

  @NonNull
  public final SquareImageView avatar;

  @NonNull
  public final NickAndIdentityView nickAndIdentityView;

  @NonNull
  public final KipoTextView signature;

  @NonNull
  public final KipoTextView userId;

  private BinderSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttentionView attention, @NonNull SquareImageView avatar,
      @NonNull NickAndIdentityView nickAndIdentityView, @NonNull KipoTextView signature,
      @NonNull KipoTextView userId) {
    this.rootView = rootView;
    this.attention = attention;
    this.avatar = avatar;
    this.nickAndIdentityView = nickAndIdentityView;
    this.signature = signature;
    this.userId = userId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the layout params while leaving the add to the
    // explicit addView, which is skipped when attachToParent is false.
    View root = inflater.inflate(R.layout.binder_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderSearchUserBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the failing lookup, so the
    // checks stop at the first missing view. In this order a missing avatar is reported even if
    // user_id is also absent.
    missingId: {
      id = R.id.attention;
      AttentionView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.avatar;
      SquareImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickAndIdentityView;
      NickAndIdentityView nickAndIdentityView = ViewBindings.findChildViewById(rootView, id);
      if (nickAndIdentityView == null) {
        break missingId;
      }

      id = R.id.signature;
      KipoTextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.user_id;
      KipoTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view of another type passed to bind ends in
      // ClassCastException rather than the missing-view error.
      return new BinderSearchUserBinding((ConstraintLayout) rootView, attention, avatar,
          nickAndIdentityView, signature, userId);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
