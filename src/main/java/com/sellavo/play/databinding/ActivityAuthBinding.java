/*
 * Binds the activity_auth layout's views: a bind view, a switch-account view, and two
 * ConstraintLayout panels, into and out, each with its own logo, name and nickname views. inflate
 * inflates the layout and hands the root to bind. bind resolves all ten views by id and either
 * returns a binding with every field set or throws naming the first id it could not find. The only
 * constructor is private, so instances exist only after a successful bind.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.IconView;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field shares its name with the static bind method below; inside that method the local
   * variable bind is this view, not the method.
   */
  @NonNull
  public final KipoTextView bind;

  @NonNull
  public final ConstraintLayout into;

  @NonNull
  public final SquareImageView intoLogo;

  @NonNull
  public final KipoTextView intoName;

  @NonNull
  public final KipoTextView intoNickname;

  @NonNull
  public final ConstraintLayout out;

  @NonNull
  public final SquareImageView outLogo;

  @NonNull
  public final KipoTextView outName;

  @NonNull
  public final KipoTextView outNickname;

  @NonNull
  public final IconView switchAccount;

  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView bind,
      @NonNull ConstraintLayout into, @NonNull SquareImageView intoLogo,
      @NonNull KipoTextView intoName, @NonNull KipoTextView intoNickname,
      @NonNull ConstraintLayout out, @NonNull SquareImageView outLogo,
      @NonNull KipoTextView outName, @NonNull KipoTextView outNickname,
      @NonNull IconView switchAccount) {
    this.rootView = rootView;
    this.bind = bind;
    this.into = into;
    this.intoLogo = intoLogo;
    this.intoName = intoName;
    this.intoNickname = intoNickname;
    this.out = out;
    this.outLogo = outLogo;
    this.outName = outName;
    this.outNickname = outNickname;
    this.switchAccount = switchAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the view off the parent while still using its layout params;
    // attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The lookups run bind, then into with its logo, name and nickname, then the same four for
    // out, and switch_account last. Each sets id first, so a break reports exactly the view that
    // failed; for example, out_logo is reported if out exists but out_logo does not.
    missingId: {
      id = R.id.bind;
      KipoTextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.into;
      ConstraintLayout into = ViewBindings.findChildViewById(rootView, id);
      if (into == null) {
        break missingId;
      }

      id = R.id.into_logo;
      SquareImageView intoLogo = ViewBindings.findChildViewById(rootView, id);
      if (intoLogo == null) {
        break missingId;
      }

      id = R.id.into_name;
      KipoTextView intoName = ViewBindings.findChildViewById(rootView, id);
      if (intoName == null) {
        break missingId;
      }

      id = R.id.into_nickname;
      KipoTextView intoNickname = ViewBindings.findChildViewById(rootView, id);
      if (intoNickname == null) {
        break missingId;
      }

      id = R.id.out;
      ConstraintLayout out = ViewBindings.findChildViewById(rootView, id);
      if (out == null) {
        break missingId;
      }

      id = R.id.out_logo;
      SquareImageView outLogo = ViewBindings.findChildViewById(rootView, id);
      if (outLogo == null) {
        break missingId;
      }

      id = R.id.out_name;
      KipoTextView outName = ViewBindings.findChildViewById(rootView, id);
      if (outName == null) {
        break missingId;
      }

      id = R.id.out_nickname;
      KipoTextView outNickname = ViewBindings.findChildViewById(rootView, id);
      if (outNickname == null) {
        break missingId;
      }

      id = R.id.switch_account;
      IconView switchAccount = ViewBindings.findChildViewById(rootView, id);
      if (switchAccount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is thrown
      // instead of the missing-view exception.
      return new ActivityAuthBinding((LinearLayout) rootView, bind, into, intoLogo, intoName,
          intoNickname, out, outLogo, outName, outNickname, switchAccount);
    }
    // getResourceName converts the stored int id to its name so the exception message identifies
    // the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
