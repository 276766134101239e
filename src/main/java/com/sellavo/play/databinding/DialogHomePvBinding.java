/*
 * Binds the dialog_home_pv layout, holding its LinearLayout root and three text views: confirm,
 * num and totalNum. Inflation ends in bind, which looks up the three ids in order. bind either
 * returns a binding holding all of them or throws for the first one missing.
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
import com.sellavo.play.arch.view.KipoTextView;

public final class DialogHomePvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView confirm;

  @NonNull
  public final KipoTextView num;

  /**
   * Filled from the total_num id; bind stores each snake-case id's view under a camel-case field
   * name.
   */
  @NonNull
  public final KipoTextView totalNum;

  private DialogHomePvBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView confirm,
      @NonNull KipoTextView num, @NonNull KipoTextView totalNum) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.num = num;
    this.totalNum = totalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomePvBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomePvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_pv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomePvBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // If only total_num is missing, confirm and num are found first. The block then exits with id
    // still holding total_num.
    missingId: {
      id = R.id.confirm;
      KipoTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.num;
      KipoTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.total_num;
      KipoTextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      return new DialogHomePvBinding((LinearLayout) rootView, confirm, num, totalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind's NonNull return true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
