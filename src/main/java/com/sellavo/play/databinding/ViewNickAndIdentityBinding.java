/*
 * Binds the view_nick_and_identity layout: a ConstraintLayout root holding three text views and a
 * ShapeableImageView icon. inflate builds the tree and hands it to bind. bind looks up the four
 * children in a fixed order and either returns a binding holding all of them or throws, naming the
 * first one not found. The fields are final and set once in the private constructor.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewNickAndIdentityBinding implements ViewBinding {
  /**
   * The root view .
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The identity .
   */
  @NonNull
  public final KipoTextView identity;

  /**
   * The identity icon .
   */
  @NonNull
  public final ShapeableImageView identityIcon;

  /**
   * The nickname .
   */
  @NonNull
  public final KipoTextView nickname;

  /**
   * The self .
   */
  @NonNull
  public final KipoTextView self;

  private ViewNickAndIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView identity, @NonNull ShapeableImageView identityIcon,
      @NonNull KipoTextView nickname, @NonNull KipoTextView self) {
    this.rootView = rootView;
    this.identity = identity;
    this.identityIcon = identityIcon;
    this.nickname = nickname;
    this.self = self;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNickAndIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNickAndIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root itself; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_nick_and_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNickAndIdentityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Each step assigns id before searching, so at a break id still names the view whose lookup
    // failed.
    missingId: {
      id = R.id.identity;
      KipoTextView identity = ViewBindings.findChildViewById(rootView, id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.identity_icon;
      ShapeableImageView identityIcon = ViewBindings.findChildViewById(rootView, id);
      if (identityIcon == null) {
        break missingId;
      }

      id = R.id.nickname;
      KipoTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.self;
      KipoTextView self = ViewBindings.findChildViewById(rootView, id);
      if (self == null) {
        break missingId;
      }

      // Casts to ConstraintLayout; a layout whose root is another type throws ClassCastException
      // rather than the missing-view error.
      return new ViewNickAndIdentityBinding((ConstraintLayout) rootView, identity, identityIcon,
          nickname, self);
    }
    // getResourceName turns the int id into its package:type/name form for the message. With
    // identity present but identity_icon absent, the message ends in identity_icon, because
    // nickname and self are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
