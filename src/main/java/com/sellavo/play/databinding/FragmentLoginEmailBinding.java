/*
 * Binds the fragment_login_email layout, a LinearLayout with eight required children: input
 * fields, icons, text actions and an agreement view. inflate creates the tree and hands it to
 * bind. bind resolves the children in field order and builds the holder only if all are present;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.AgreementView;

public final class FragmentLoginEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgreementView agreement;

  @NonNull
  public final EditText code;

  @NonNull
  public final KipoTextView codeBtn;

  /**
   * This is an EditText here, while FragmentLoginLastBinding binds the same id name email as a
   * KipoTextView. Each bind casts to its own type, so a widget swapped between the layouts fails
   * that cast.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView emailClear;

  @NonNull
  public final ImageView iconCode;

  @NonNull
  public final KipoTextView login;

  @NonNull
  public final KipoTextView phone;

  private FragmentLoginEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AgreementView agreement, @NonNull EditText code, @NonNull KipoTextView codeBtn,
      @NonNull EditText email, @NonNull ImageView emailClear, @NonNull ImageView iconCode,
      @NonNull KipoTextView login, @NonNull KipoTextView phone) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.code = code;
    this.codeBtn = codeBtn;
    this.email = email;
    this.emailClear = emailClear;
    this.iconCode = iconCode;
    this.login = login;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The eight lookups run in field order. If code_btn and phone are both missing, id holds
    // R.id.code_btn when the block exits, so only code_btn appears in the message and phone is
    // never checked.
    missingId: {
      id = R.id.agreement;
      AgreementView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_btn;
      KipoTextView codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_clear;
      ImageView emailClear = ViewBindings.findChildViewById(rootView, id);
      if (emailClear == null) {
        break missingId;
      }

      id = R.id.icon_code;
      ImageView iconCode = ViewBindings.findChildViewById(rootView, id);
      if (iconCode == null) {
        break missingId;
      }

      id = R.id.login;
      // login is a KipoTextView here but a LinearLayout in FragmentLoginLastBinding. The generic
      // lookup casts at this assignment, so a type mismatch throws ClassCastException.
      KipoTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.phone;
      KipoTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new FragmentLoginEmailBinding((LinearLayout) rootView, agreement, code, codeBtn, email,
          emailClear, iconCode, login, phone);
    }
    // getResourceName maps the id to its package:id/name string, for example one ending in
    // id/email_clear when that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
