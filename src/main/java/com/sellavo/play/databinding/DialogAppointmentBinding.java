/*
 * Gives typed access to the dialog_appointment layout, a ConstraintLayout. It holds a phone row
 * and a code row, each with a container, an EditText input and a clear ImageView. Around them sit
 * text views for area code, code button, message, titles and confirm, plus a close image. inflate
 * builds the layout and passes it to bind. bind resolves all thirteen ids in a fixed order and
 * fails on the first that is absent, so a constructed binding always holds every view.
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

public final class DialogAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView areaCode;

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
   * Private, so instances come only from bind, and the arguments are stored in the same order bind
   * passes them.
   */
  private DialogAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView areaCode, @NonNull ImageView close, @NonNull KipoTextView codeBtn,
      @NonNull ImageView codeClear, @NonNull LinearLayout codeContainer,
      @NonNull EditText codeInput, @NonNull KipoTextView confirm, @NonNull KipoTextView msg,
      @NonNull ImageView phoneClear, @NonNull LinearLayout phoneContainer,
      @NonNull EditText phoneInput, @NonNull KipoTextView remindTitle,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.areaCode = areaCode;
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
  public static DialogAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when attachToParent is true. Passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // The thirteen lookups run from area_code to title. id is updated before each search, so the
    // break leaves it pointing at the first missing view, and later ids are never checked.
    missingId: {
      id = R.id.area_code;
      KipoTextView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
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
      // Typed as EditText, so a view with this id of an unrelated type would fail on assignment.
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
      // The phone input is found after its container and clear button. If several phone views are
      // missing, phone_clear is the one reported.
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

      // The root is cast to ConstraintLayout. A different top-level type throws ClassCastException
      // even though every child was found.
      return new DialogAppointmentBinding((ConstraintLayout) rootView, areaCode, close, codeBtn,
          codeClear, codeContainer, codeInput, confirm, msg, phoneClear, phoneContainer, phoneInput,
          remindTitle, title);
    }
    // If code_input were absent, the message would end in id/code_input, because id was last set
    // to that value before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
