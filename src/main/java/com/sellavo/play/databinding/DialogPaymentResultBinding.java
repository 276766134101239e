/*
 * Wraps the dialog_payment_result layout, rooted in a ConstraintLayout, in five typed view fields.
 * The inflate overloads inflate the layout unattached, optionally add it to the parent, and
 * delegate to bind. bind resolves each child id in turn and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class DialogPaymentResultBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts it to ConstraintLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView buyResult;

  @NonNull
  public final ImageView buyResultImg;

  @NonNull
  public final KipoTextView buyResultTip;

  @NonNull
  public final TextView goDownload;

  @NonNull
  public final TextView otherBtn;

  private DialogPaymentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView buyResult, @NonNull ImageView buyResultImg,
      @NonNull KipoTextView buyResultTip, @NonNull TextView goDownload, @NonNull TextView otherBtn) {
    this.rootView = rootView;
    this.buyResult = buyResult;
    this.buyResultImg = buyResultImg;
    this.buyResultTip = buyResultTip;
    this.goDownload = goDownload;
    this.otherBtn = otherBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, since addView is then called on it
   * directly.
   */
  @NonNull
  public static DialogPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root correct layout params from the
    // parent, while returning the root, not the parent, for bind.
    View root = inflater.inflate(R.layout.dialog_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // A null lookup breaks to the code after this block with id left at the failing value. For
    // example, if go_download and other_btn are both absent, the message names go_download because
    // it is checked fourth.
    missingId: {
      id = R.id.buy_result;
      KipoTextView buyResult = ViewBindings.findChildViewById(rootView, id);
      if (buyResult == null) {
        break missingId;
      }

      id = R.id.buy_result_img;
      ImageView buyResultImg = ViewBindings.findChildViewById(rootView, id);
      if (buyResultImg == null) {
        break missingId;
      }

      id = R.id.buy_result_tip;
      KipoTextView buyResultTip = ViewBindings.findChildViewById(rootView, id);
      if (buyResultTip == null) {
        break missingId;
      }

      id = R.id.go_download;
      TextView goDownload = ViewBindings.findChildViewById(rootView, id);
      if (goDownload == null) {
        break missingId;
      }

      id = R.id.other_btn;
      TextView otherBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherBtn == null) {
        break missingId;
      }

      return new DialogPaymentResultBinding((ConstraintLayout) rootView, buyResult, buyResultImg,
          buyResultTip, goDownload, otherBtn);
    }
    // getResourceName makes the id readable in the message and throws Resources.NotFoundException
    // if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
