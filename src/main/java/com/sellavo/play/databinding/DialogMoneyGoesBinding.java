/*
 * Wraps dialog_money_goes under a FrameLayout root: confirm plus five text views called hint_text,
 * moneyNum, moneyTxt, moneyWhere and title. inflate builds the layout and hands its root to bind.
 * bind resolves the six ids in order and constructs the binding only when all are present;
 * otherwise it throws, naming the first absent id. The instance keeps final references to that
 * single view tree.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class DialogMoneyGoesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KipoTextView confirm;

  @NonNull
  public final KipoTextView hintText;

  @NonNull
  public final KipoTextView moneyNum;

  @NonNull
  public final KipoTextView moneyTxt;

  @NonNull
  public final KipoTextView moneyWhere;

  @NonNull
  public final KipoTextView title;

  private DialogMoneyGoesBinding(@NonNull FrameLayout rootView, @NonNull KipoTextView confirm,
      @NonNull KipoTextView hintText, @NonNull KipoTextView moneyNum,
      @NonNull KipoTextView moneyTxt, @NonNull KipoTextView moneyWhere,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.hintText = hintText;
    this.moneyNum = moneyNum;
    this.moneyTxt = moneyTxt;
    this.moneyWhere = moneyWhere;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoneyGoesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the inflater builds no layout
    // params for it from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoneyGoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_money_goes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoneyGoesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, and only the return at its end avoids the
    // exception.
    missingId: {
      id = R.id.confirm;
      KipoTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // hint_text is snake_case while the following ids are camelCase; each R.id name must match
      // the layout exactly, while the field names are written in camelCase either way.
      id = R.id.hint_text;
      KipoTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.moneyNum;
      KipoTextView moneyNum = ViewBindings.findChildViewById(rootView, id);
      if (moneyNum == null) {
        break missingId;
      }

      id = R.id.moneyTxt;
      KipoTextView moneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (moneyTxt == null) {
        break missingId;
      }

      id = R.id.moneyWhere;
      KipoTextView moneyWhere = ViewBindings.findChildViewById(rootView, id);
      if (moneyWhere == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root class throws ClassCastException even
      // with all six children found.
      return new DialogMoneyGoesBinding((FrameLayout) rootView, confirm, hintText, moneyNum,
          moneyTxt, moneyWhere, title);
    }
    // For example, if confirm, hint_text and moneyNum resolve but moneyTxt does not, id holds
    // R.id.moneyTxt here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
