/*
 * Binds the activity_real_name layout to eight required child views under a LinearLayout root: two
 * LinearLayout groups, three KipoTextView views, two ClearEditText inputs and a TextView. inflate
 * builds the hierarchy and passes it to bind. bind finds each view by id in field order and
 * constructs the holder only once all eight are present; otherwise it throws, naming the first
 * missing id. The fields are final, so a binding keeps referring to the views of the one hierarchy
 * it was built from.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.ClearEditText;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout completed;

  @NonNull
  public final KipoTextView idCard;

  @NonNull
  public final ClearEditText idCardInput;

  @NonNull
  public final TextView redo;

  @NonNull
  public final KipoTextView submit;

  @NonNull
  public final LinearLayout undone;

  @NonNull
  public final KipoTextView username;

  @NonNull
  public final ClearEditText usernameInput;

  /**
   * Private, so the only path to an instance is bind, which guarantees that all eight views were
   * found.
   */
  private ActivityRealNameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout completed,
      @NonNull KipoTextView idCard, @NonNull ClearEditText idCardInput, @NonNull TextView redo,
      @NonNull KipoTextView submit, @NonNull LinearLayout undone, @NonNull KipoTextView username,
      @NonNull ClearEditText usernameInput) {
    this.rootView = rootView;
    this.completed = completed;
    this.idCard = idCard;
    this.idCardInput = idCardInput;
    this.redo = redo;
    this.submit = submit;
    this.undone = undone;
    this.username = username;
    this.usernameInput = usernameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a non-null parent is used only for the root's layout params.
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.completed;
      // completed is checked first, so its id is the one reported when every view is missing, for
      // example when bind is given an unrelated layout.
      LinearLayout completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.id_card;
      KipoTextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.id_card_input;
      ClearEditText idCardInput = ViewBindings.findChildViewById(rootView, id);
      if (idCardInput == null) {
        break missingId;
      }

      id = R.id.redo;
      // redo is declared as a plain TextView rather than a KipoTextView. Whatever class sits at
      // this id must still be a TextView, or the assignment fails with ClassCastException.
      TextView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.submit;
      KipoTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.undone;
      LinearLayout undone = ViewBindings.findChildViewById(rootView, id);
      if (undone == null) {
        break missingId;
      }

      id = R.id.username;
      KipoTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_input;
      ClearEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityRealNameBinding((LinearLayout) rootView, completed, idCard, idCardInput,
          redo, submit, undone, username, usernameInput);
    }
    // getResourceName turns the failing id into its package:id/name form. For example, a missing
    // username_input yields a message ending in id/username_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
