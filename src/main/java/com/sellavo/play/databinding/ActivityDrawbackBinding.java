/*
 * Turns the activity_drawback layout into an object with one typed field per required child view.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up nine IDs
 * in a fixed order, throws on the first one it cannot find, and otherwise passes every view to the
 * private constructor. Callers reach the views through the public fields and the scroll container
 * through getRoot.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoEditText;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.text.TitleTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDrawbackBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as NestedScrollView instead
   * of plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final KipoTextView amountTxt;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TitleTextView gameName;

  @NonNull
  public final KipoTextView orderIdTxt;

  @NonNull
  public final KipoTextView payIdTxt;

  @NonNull
  public final KipoEditText reason;

  @NonNull
  public final KipoTextView reasonNum;

  @NonNull
  public final KipoTextView submit;

  @NonNull
  public final View view;

  private ActivityDrawbackBinding(@NonNull NestedScrollView rootView,
      @NonNull KipoTextView amountTxt, @NonNull LinearLayout content,
      @NonNull TitleTextView gameName, @NonNull KipoTextView orderIdTxt,
      @NonNull KipoTextView payIdTxt, @NonNull KipoEditText reason,
      @NonNull KipoTextView reasonNum, @NonNull KipoTextView submit, @NonNull View view) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.content = content;
    this.gameName = gameName;
    this.orderIdTxt = orderIdTxt;
    this.payIdTxt = payIdTxt;
    this.reason = reason;
    this.reasonNum = reasonNum;
    this.submit = submit;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root stands alone and the caller must
    // place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for building the root's layout params; attaching is
    // done separately by addView, so passing attachToParent as true with a null parent fails on
    // that call.
    View root = inflater.inflate(R.layout.activity_drawback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawbackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed; for
      // example, if amountTxt resolves but content does not, id is R.id.content when the block
      // exits.
      id = R.id.amountTxt;
      KipoTextView amountTxt = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.game_name;
      TitleTextView gameName = (TitleTextView) ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.orderIdTxt;
      KipoTextView orderIdTxt = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderIdTxt == null) {
        break missingId;
      }

      id = R.id.payIdTxt;
      KipoTextView payIdTxt = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (payIdTxt == null) {
        break missingId;
      }

      id = R.id.reason;
      KipoEditText reason = (KipoEditText) ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonNum;
      KipoTextView reasonNum = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonNum == null) {
        break missingId;
      }

      id = R.id.submit;
      KipoTextView submit = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.view;
      // Fetched without a cast, so any View subclass carrying this ID satisfies the check.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityDrawbackBinding((NestedScrollView) rootView, amountTxt, content, gameName,
          orderIdTxt, payIdTxt, reason, reasonNum, submit, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
