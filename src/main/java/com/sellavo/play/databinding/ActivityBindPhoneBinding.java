/*
 * Binds the activity_bind_phone layout's eight views: two ClearEditText fields, phone and code,
 * their two icons, an area code IconView, two KipoTextView views, codeBtn and bind, and a plain
 * vertical line view. inflate inflates the layout and hands the root to bind. bind looks up each
 * view by id and either returns a binding whose fields are all non-null or throws naming the first
 * missing view. The private constructor leaves bind as the only way to build an instance.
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
import com.sellavo.play.arch.view.ClearEditText;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.IconView;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView areaCode;

  @NonNull
  public final KipoTextView bind;

  @NonNull
  public final ClearEditText code;

  @NonNull
  public final KipoTextView codeBtn;

  @NonNull
  public final SquareImageView iconCode;

  @NonNull
  public final SquareImageView iconPhone;

  @NonNull
  public final ClearEditText phone;

  /**
   * A plain View, so only generic View properties are reachable through it.
   */
  @NonNull
  public final View verticalLine;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull IconView areaCode,
      @NonNull KipoTextView bind, @NonNull ClearEditText code, @NonNull KipoTextView codeBtn,
      @NonNull SquareImageView iconCode, @NonNull SquareImageView iconPhone,
      @NonNull ClearEditText phone, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.bind = bind;
    this.code = code;
    this.codeBtn = codeBtn;
    this.iconCode = iconCode;
    this.iconPhone = iconPhone;
    this.phone = phone;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent's layout params apply; when attachToParent is true the root is
    // added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The ids are checked in alphabetical order, area_code through vertical_line, and id is set
    // before each lookup, so a break leaves it on the first missing view; if both phone and code
    // are missing, code is reported because it comes first.
    missingId: {
      id = R.id.area_code;
      IconView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.bind;
      KipoTextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.code;
      ClearEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_btn;
      KipoTextView codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.icon_code;
      SquareImageView iconCode = ViewBindings.findChildViewById(rootView, id);
      if (iconCode == null) {
        break missingId;
      }

      id = R.id.icon_phone;
      SquareImageView iconPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone == null) {
        break missingId;
      }

      id = R.id.phone;
      ClearEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, areaCode, bind, code, codeBtn,
          iconCode, iconPhone, phone, verticalLine);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName makes it
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
