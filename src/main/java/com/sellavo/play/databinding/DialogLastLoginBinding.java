/*
 * Wraps the dialog_last_login layout so callers reach its nine child views as typed fields instead
 * of repeated findViewById calls. A caller either uses inflate, which builds the layout and hands
 * the new root to bind, or calls bind directly on a root it already has. bind resolves every child
 * id in a fixed order and constructs the binding only once all of them are present, otherwise it
 * throws. The object holds final references, so it stays tied to the one view tree it was built
 * from: title, content and confirm, plus an avatar, nickname and platform icon for both the
 * current and the last account.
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
import com.sellavo.play.view.AvatarView;

public final class DialogLastLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView confirm;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final SquareImageView currentAccountAvatar;

  @NonNull
  public final KipoTextView currentAccountNickname;

  @NonNull
  public final AvatarView currentAccountPlatformIcon;

  @NonNull
  public final SquareImageView lastAccountAvatar;

  @NonNull
  public final KipoTextView lastAccountNickname;

  @NonNull
  public final AvatarView lastAccountPlatformIcon;

  @NonNull
  public final KipoTextView title;

  /**
   * Private so that bind is the only way to create an instance, and bind has already null-checked
   * every argument before calling here.
   */
  private DialogLastLoginBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView confirm,
      @NonNull KipoTextView content, @NonNull SquareImageView currentAccountAvatar,
      @NonNull KipoTextView currentAccountNickname, @NonNull AvatarView currentAccountPlatformIcon,
      @NonNull SquareImageView lastAccountAvatar, @NonNull KipoTextView lastAccountNickname,
      @NonNull AvatarView lastAccountPlatformIcon, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.currentAccountAvatar = currentAccountAvatar;
    this.currentAccountNickname = currentAccountNickname;
    this.currentAccountPlatformIcon = currentAccountPlatformIcon;
    this.lastAccountAvatar = lastAccountAvatar;
    this.lastAccountNickname = lastAccountNickname;
    this.lastAccountPlatformIcon = lastAccountPlatformIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root comes back detached and the inflater has no container
    // from which to build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, so the parent still supplies
    // layout params while the add happens explicitly below; attachToParent true with a null parent
    // therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_last_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLastLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labelled block is left by break at the first lookup that returns null; only the return
    // at its end skips the exception after it.
    missingId: {
      id = R.id.confirm;
      // Lookups search rootView's descendants in this fixed order, so when several views are
      // absent the first one in this order is the one reported.
      KipoTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      KipoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.current_account_avatar;
      SquareImageView currentAccountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountAvatar == null) {
        break missingId;
      }

      id = R.id.current_account_nickname;
      KipoTextView currentAccountNickname = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountNickname == null) {
        break missingId;
      }

      id = R.id.current_account_platform_icon;
      AvatarView currentAccountPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountPlatformIcon == null) {
        break missingId;
      }

      id = R.id.last_account_avatar;
      SquareImageView lastAccountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lastAccountAvatar == null) {
        break missingId;
      }

      id = R.id.last_account_nickname;
      KipoTextView lastAccountNickname = ViewBindings.findChildViewById(rootView, id);
      if (lastAccountNickname == null) {
        break missingId;
      }

      id = R.id.last_account_platform_icon;
      AvatarView lastAccountPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastAccountPlatformIcon == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogLastLoginBinding((LinearLayout) rootView, confirm, content,
          currentAccountAvatar, currentAccountNickname, currentAccountPlatformIcon,
          lastAccountAvatar, lastAccountNickname, lastAccountPlatformIcon, title);
    }
    // For example, if confirm and content resolve but current_account_avatar does not, id still
    // holds R.id.current_account_avatar here, and the message ends with that id's full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
