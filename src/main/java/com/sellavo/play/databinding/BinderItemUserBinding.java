/*
 * Binds the binder_item_user layout to four typed children of a LinearLayout root: an
 * AttentionView, a SquareImageView under avatar, a NickAndIdentityView, and a KipoTextView under
 * signature. Both inflate overloads end in bind. bind resolves the children by id, then casts the
 * root and builds the binding, or throws naming the first id not found.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.NickAndIdentityView;
import com.sellavo.play.view.attention.AttentionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BinderItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttentionView attention;

  @NonNull
  public final SquareImageView avatar;

  @NonNull
  public final NickAndIdentityView nickAndIdentityView;

  @NonNull
  public final KipoTextView signature;

  /**
   * Every argument is non-null by the time this runs, because bind reaches the constructor only
   * after each lookup has returned a view.
   */
  private BinderItemUserBinding(@NonNull LinearLayout rootView, @NonNull AttentionView attention,
      @NonNull SquareImageView avatar, @NonNull NickAndIdentityView nickAndIdentityView,
      @NonNull KipoTextView signature) {
    this.rootView = rootView;
    this.attention = attention;
    this.avatar = avatar;
    this.nickAndIdentityView = nickAndIdentityView;
    this.signature = signature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is passed only so the inflater can create layout params suited to it; the
    // actual attaching is left to the addView below.
    View root = inflater.inflate(R.layout.binder_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderItemUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is attention, avatar, nickAndIdentityView, signature. If only signature is absent,
    // three lookups succeed and the exception names signature.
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

      // The root is cast to LinearLayout here; any other root type throws ClassCastException even
      // when all four children were found.
      return new BinderItemUserBinding((LinearLayout) rootView, attention, avatar,
          nickAndIdentityView, signature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
