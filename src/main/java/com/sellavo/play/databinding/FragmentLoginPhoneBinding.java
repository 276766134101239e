/*
 * Binds the views of the fragment_login_phone layout, whose root is a LinearLayout, to typed
 * public final fields. inflate builds the view tree and passes it to bind. bind looks up nine
 * child views by id in a fixed order. It either builds the binding from all of them or throws a
 * NullPointerException naming the first id it did not find.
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

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.AgreementView;
import com.sellavo.play.view.IconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgreementView agreement;

  @NonNull
  public final IconView areaCode;

  @NonNull
  public final EditText code;

  @NonNull
  public final KipoTextView codeBtn;

  @NonNull
  public final KipoTextView email;

  @NonNull
  public final ImageView iconCode;

  @NonNull
  public final KipoTextView login;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ImageView phoneNumClear;

  private FragmentLoginPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AgreementView agreement, @NonNull IconView areaCode, @NonNull EditText code,
      @NonNull KipoTextView codeBtn, @NonNull KipoTextView email, @NonNull ImageView iconCode,
      @NonNull KipoTextView login, @NonNull EditText phone, @NonNull ImageView phoneNumClear) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.areaCode = areaCode;
    this.code = code;
    this.codeBtn = codeBtn;
    this.email = email;
    this.iconCode = iconCode;
    this.login = login;
    this.phone = phone;
    this.phoneNumClear = phoneNumClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to LayoutInflater. If it were, inflate would return the
    // parent instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found.
    // For example, if agreement and area_code exist but code does not, the block exits with id
    // equal to R.id.code.
    missingId: {
      id = R.id.agreement;
      AgreementView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.area_code;
      IconView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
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
      KipoTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.icon_code;
      ImageView iconCode = ViewBindings.findChildViewById(rootView, id);
      if (iconCode == null) {
        break missingId;
      }

      id = R.id.login;
      KipoTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_num_clear;
      ImageView phoneNumClear = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumClear == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast requires the layout's root to be
      // a LinearLayout.
      return new FragmentLoginPhoneBinding((LinearLayout) rootView, agreement, areaCode, code,
          codeBtn, email, iconCode, login, phone, phoneNumClear);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
