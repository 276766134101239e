/*
 * Gives typed access to the views of the dialog_payment layout, whose root is a FrameLayout. Both
 * inflate overloads inflate that layout without attaching it, optionally add it to a parent, and
 * pass the root to bind. bind looks up 25 child views by id in a fixed order. At the first one
 * that is absent, it throws a NullPointerException carrying that id's resource name. Only when
 * every lookup succeeds does it call the private constructor, so a returned binding never holds a
 * null field. bind can also be called directly on a root inflated elsewhere, as long as that root
 * is a FrameLayout containing all the ids.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.text.TitleTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogPaymentBinding implements ViewBinding {
  /**
   * The inflated layout root itself, kept private and exposed through getRoot. bind casts it to
   * FrameLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and assigned once by the constructor; since bind rejects any
   * null lookup first, callers can use them without null checks.
   */
  @NonNull
  public final ImageView ali;

  @NonNull
  public final RelativeLayout aliPay;

  @NonNull
  public final TextView aliText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final LinearLayout gameInfo;

  @NonNull
  public final TitleTextView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ImageView payAliCheck;

  @NonNull
  public final ImageView payPaypalCheck;

  @NonNull
  public final KipoTextView payPrice;

  @NonNull
  public final KipoTextView payPriceCn;

  @NonNull
  public final ImageView payWeChatCheck;

  @NonNull
  public final ImageView paypal;

  @NonNull
  public final RelativeLayout paypalPay;

  @NonNull
  public final TextView preAliFlag;

  @NonNull
  public final TextView prePaypalFlag;

  @NonNull
  public final TextView preWechatFlag;

  @NonNull
  public final KipoTextView title;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final ImageView weChat;

  @NonNull
  public final TextView weText;

  @NonNull
  public final RelativeLayout wechatPay;

  /**
   * Private so that bind is the only caller, which keeps the non-null guarantee for all 25 views;
   * the arguments follow the field order.
   */
  private DialogPaymentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ali,
      @NonNull RelativeLayout aliPay, @NonNull TextView aliText, @NonNull ImageView close,
      @NonNull TextView confirmBtn, @NonNull ConstraintLayout dialogContent,
      @NonNull LinearLayout gameInfo, @NonNull TitleTextView gameTitleView,
      @NonNull ShapeableImageView icon, @NonNull FrameLayout loading,
      @NonNull ImageView payAliCheck, @NonNull ImageView payPaypalCheck,
      @NonNull KipoTextView payPrice, @NonNull KipoTextView payPriceCn,
      @NonNull ImageView payWeChatCheck, @NonNull ImageView paypal,
      @NonNull RelativeLayout paypalPay, @NonNull TextView preAliFlag,
      @NonNull TextView prePaypalFlag, @NonNull TextView preWechatFlag,
      @NonNull KipoTextView title, @NonNull RelativeLayout topView, @NonNull ImageView weChat,
      @NonNull TextView weText, @NonNull RelativeLayout wechatPay) {
    this.rootView = rootView;
    this.ali = ali;
    this.aliPay = aliPay;
    this.aliText = aliText;
    this.close = close;
    this.confirmBtn = confirmBtn;
    this.dialogContent = dialogContent;
    this.gameInfo = gameInfo;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.loading = loading;
    this.payAliCheck = payAliCheck;
    this.payPaypalCheck = payPaypalCheck;
    this.payPrice = payPrice;
    this.payPriceCn = payPriceCn;
    this.payWeChatCheck = payWeChatCheck;
    this.paypal = paypal;
    this.paypalPay = paypalPay;
    this.preAliFlag = preAliFlag;
    this.prePaypalFlag = prePaypalFlag;
    this.preWechatFlag = preWechatFlag;
    this.title = title;
    this.topView = topView;
    this.weChat = weChat;
    this.weText = weText;
    this.wechatPay = wechatPay;
  }

  /**
   * Returns the same view that was passed to bind, typed as FrameLayout, for callers that need the
   * top-level view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching; the resulting root has no parent, so its
   * layout params are not derived from any container.
   */
  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the parent is then used
   * directly for addView.
   */
  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets LayoutInflater build layout params from
    // the parent. The call then returns the inflated root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view in both
    // branches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on an already inflated root; it searches for each id below rootView and returns
   * a binding only if all are present.
   */
  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so execution
    // reaches the error path with id still set to the lookup that failed.
    missingId: {
      // The check order decides which id is reported when several are missing: if both ali_text
      // and title are absent, ali_text is checked third and title twenty-first, so the exception
      // names ali_text.
      id = R.id.ali;
      ImageView ali = ViewBindings.findChildViewById(rootView, id);
      if (ali == null) {
        break missingId;
      }

      id = R.id.ali_pay;
      RelativeLayout aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.ali_text;
      TextView aliText = ViewBindings.findChildViewById(rootView, id);
      if (aliText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.game_info;
      LinearLayout gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.gameTitleView;
      TitleTextView gameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleView == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pay_ali_check;
      ImageView payAliCheck = ViewBindings.findChildViewById(rootView, id);
      if (payAliCheck == null) {
        break missingId;
      }

      id = R.id.pay_paypal_check;
      ImageView payPaypalCheck = ViewBindings.findChildViewById(rootView, id);
      if (payPaypalCheck == null) {
        break missingId;
      }

      id = R.id.pay_price;
      KipoTextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.pay_price_cn;
      KipoTextView payPriceCn = ViewBindings.findChildViewById(rootView, id);
      if (payPriceCn == null) {
        break missingId;
      }

      id = R.id.pay_we_chat_check;
      ImageView payWeChatCheck = ViewBindings.findChildViewById(rootView, id);
      if (payWeChatCheck == null) {
        break missingId;
      }

      id = R.id.paypal;
      ImageView paypal = ViewBindings.findChildViewById(rootView, id);
      if (paypal == null) {
        break missingId;
      }

      id = R.id.paypal_pay;
      RelativeLayout paypalPay = ViewBindings.findChildViewById(rootView, id);
      if (paypalPay == null) {
        break missingId;
      }

      id = R.id.pre_ali_flag;
      TextView preAliFlag = ViewBindings.findChildViewById(rootView, id);
      if (preAliFlag == null) {
        break missingId;
      }

      id = R.id.pre_paypal_flag;
      TextView prePaypalFlag = ViewBindings.findChildViewById(rootView, id);
      if (prePaypalFlag == null) {
        break missingId;
      }

      id = R.id.pre_wechat_flag;
      TextView preWechatFlag = ViewBindings.findChildViewById(rootView, id);
      if (preWechatFlag == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.we_chat;
      ImageView weChat = ViewBindings.findChildViewById(rootView, id);
      if (weChat == null) {
        break missingId;
      }

      id = R.id.we_text;
      TextView weText = ViewBindings.findChildViewById(rootView, id);
      if (weText == null) {
        break missingId;
      }

      id = R.id.wechat_pay;
      RelativeLayout wechatPay = ViewBindings.findChildViewById(rootView, id);
      if (wechatPay == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the FrameLayout cast matches the type
      // getRoot promises.
      return new DialogPaymentBinding((FrameLayout) rootView, ali, aliPay, aliText, close,
          confirmBtn, dialogContent, gameInfo, gameTitleView, icon, loading, payAliCheck,
          payPaypalCheck, payPrice, payPriceCn, payWeChatCheck, paypal, paypalPay, preAliFlag,
          prePaypalFlag, preWechatFlag, title, topView, weChat, weText, wechatPay);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path, and the exception also propagates through inflate to its
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
