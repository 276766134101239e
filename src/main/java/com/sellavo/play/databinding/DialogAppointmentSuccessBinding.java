/*
 * Binds the dialog_appointment_success layout, whose ConstraintLayout root holds fifteen required
 * children: two EditText inputs, four ImageViews, three LinearLayouts and six KipoTextViews.
 * inflate creates the tree from the layout and always finishes in bind. bind looks up all fifteen
 * children in alphabetical field order and builds the holder only when none is missing. Because of
 * that, each public field is non-null once a binding exists, and a layout that lacks any one of
 * these IDs can never produce a binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class DialogAppointmentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView areaCode;

  @NonNull
  public final LinearLayout autoDownload;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView close;

  @NonNull
  public final KipoTextView codeBtn;

  @NonNull
  public final ImageView codeClear;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final KipoTextView confirm;

  @NonNull
  public final KipoTextView msg;

  @NonNull
  public final ImageView phoneClear;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final KipoTextView remindTitle;

  @NonNull
  public final KipoTextView title;

  /**
   * The sixteen references arrive in the same order bind finds them, root first, and each is
   * stored in its own final field.
   */
  private DialogAppointmentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView areaCode, @NonNull LinearLayout autoDownload,
      @NonNull ImageView checkbox, @NonNull ImageView close, @NonNull KipoTextView codeBtn,
      @NonNull ImageView codeClear, @NonNull LinearLayout codeContainer,
      @NonNull EditText codeInput, @NonNull KipoTextView confirm, @NonNull KipoTextView msg,
      @NonNull ImageView phoneClear, @NonNull LinearLayout phoneContainer,
      @NonNull EditText phoneInput, @NonNull KipoTextView remindTitle,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.autoDownload = autoDownload;
    this.checkbox = checkbox;
    this.close = close;
    this.codeBtn = codeBtn;
    this.codeClear = codeClear;
    this.codeContainer = codeContainer;
    this.codeInput = codeInput;
    this.confirm = confirm;
    this.msg = msg;
    this.phoneClear = phoneClear;
    this.phoneContainer = phoneContainer;
    this.phoneInput = phoneInput;
    this.remindTitle = remindTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attach false the inflater returns the
    // inflated root itself, which bind must receive. The root is added to the parent afterwards
    // only when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_appointment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the remaining lookups and the constructor, and id
    // then still holds the ID that came back null.
    missingId: {
      id = R.id.area_code;
      KipoTextView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.auto_download;
      LinearLayout autoDownload = ViewBindings.findChildViewById(rootView, id);
      if (autoDownload == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.code_btn;
      KipoTextView codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.code_clear;
      ImageView codeClear = ViewBindings.findChildViewById(rootView, id);
      if (codeClear == null) {
        break missingId;
      }

      id = R.id.code_container;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.code_input;
      // findChildViewById is generic, so the declared variable type decides the cast. A view of
      // another class under code_input fails with ClassCastException at this assignment rather
      // than reaching the missing-ID path.
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.confirm;
      KipoTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.msg;
      KipoTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // Lookup order decides what gets reported. If code_input and phone_input were both absent,
      // the message would name code_input, which is checked first.
      id = R.id.phone_clear;
      ImageView phoneClear = ViewBindings.findChildViewById(rootView, id);
      if (phoneClear == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.remind_title;
      KipoTextView remindTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindTitle == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes after all fifteen lookups. A root that is not a ConstraintLayout fails
      // with ClassCastException only when every child is present.
      return new DialogAppointmentSuccessBinding((ConstraintLayout) rootView, areaCode,
          autoDownload, checkbox, close, codeBtn, codeClear, codeContainer, codeInput, confirm,
          msg, phoneClear, phoneContainer, phoneInput, remindTitle, title);
    }
    // getResourceName gives the "package:type/entry" form, so a missing phone input reads as
    // com.sellavo.play:id/phone_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
