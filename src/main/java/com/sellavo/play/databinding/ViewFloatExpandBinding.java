/*
 * Collects the twelve child views of the view_float_expand layout, under a LinearLayout root, into
 * fields. These are two arrow images, three channel rows each paired with a check view, a channel
 * text view, a channel tip row, and the expand and init containers. Either inflate overload builds
 * the tree and passes it to bind, and bind is the only way to get an instance since the
 * constructor is private. bind resolves every id in the same order as the fields and stops at the
 * first absent one, so a binding is returned only when all twelve views are present.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFloatExpandBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Arrow image, looked up first, so a layout missing every child reports this id.
   */
  public final ImageView arrow;

  public final ImageView arrowExpand;

  public final LinearLayout channelFirst;

  /**
   * Typed as plain View, as are the other two check views; callers get only View methods on them.
   */
  public final View channelFirstCheck;

  public final LinearLayout channelSecond;

  public final View channelSecondCheck;

  /**
   * The only text view among the bound children.
   */
  public final KipoTextView channelText;

  public final LinearLayout channelThird;

  public final View channelThirdCheck;

  public final LinearLayout channelTip;

  /**
   * Along with initView, one of the two container rows; bind checks them last.
   */
  public final LinearLayout expandView;

  public final LinearLayout initView;

  /**
   * Parameters follow the field order; the root and all twelve children arrive from bind already
   * found and non-null.
   */
  private ViewFloatExpandBinding(LinearLayout rootView, ImageView arrow, ImageView arrowExpand,
      LinearLayout channelFirst, View channelFirstCheck, LinearLayout channelSecond,
      View channelSecondCheck, KipoTextView channelText, LinearLayout channelThird,
      View channelThirdCheck, LinearLayout channelTip, LinearLayout expandView,
      LinearLayout initView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowExpand = arrowExpand;
    this.channelFirst = channelFirst;
    this.channelFirstCheck = channelFirstCheck;
    this.channelSecond = channelSecond;
    this.channelSecondCheck = channelSecondCheck;
    this.channelText = channelText;
    this.channelThird = channelThird;
    this.channelThirdCheck = channelThirdCheck;
    this.channelTip = channelTip;
    this.expandView = expandView;
    this.initView = initView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewFloatExpandBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  public static ViewFloatExpandBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the layout's own root; attaching is done below.
    View root = inflater.inflate(R.layout.view_float_expand, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewFloatExpandBinding bind(View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_expand;
      ImageView arrowExpand = ViewBindings.findChildViewById(rootView, id);
      if (arrowExpand == null) {
        break missingId;
      }

      // Each channel row is checked before its check view; e.g. with channel_first present and
      // channel_first_check absent, the error names channel_first_check.
      id = R.id.channel_first;
      LinearLayout channelFirst = ViewBindings.findChildViewById(rootView, id);
      if (channelFirst == null) {
        break missingId;
      }

      id = R.id.channel_first_check;
      View channelFirstCheck = ViewBindings.findChildViewById(rootView, id);
      if (channelFirstCheck == null) {
        break missingId;
      }

      id = R.id.channel_second;
      LinearLayout channelSecond = ViewBindings.findChildViewById(rootView, id);
      if (channelSecond == null) {
        break missingId;
      }

      id = R.id.channel_second_check;
      View channelSecondCheck = ViewBindings.findChildViewById(rootView, id);
      if (channelSecondCheck == null) {
        break missingId;
      }

      id = R.id.channel_text;
      KipoTextView channelText = ViewBindings.findChildViewById(rootView, id);
      if (channelText == null) {
        break missingId;
      }

      id = R.id.channel_third;
      LinearLayout channelThird = ViewBindings.findChildViewById(rootView, id);
      if (channelThird == null) {
        break missingId;
      }

      id = R.id.channel_third_check;
      View channelThirdCheck = ViewBindings.findChildViewById(rootView, id);
      if (channelThirdCheck == null) {
        break missingId;
      }

      // Reached only after all three channel rows, their check views and the channel text are
      // found.
      id = R.id.channel_tip;
      LinearLayout channelTip = ViewBindings.findChildViewById(rootView, id);
      if (channelTip == null) {
        break missingId;
      }

      id = R.id.expand_view;
      LinearLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.init_view;
      LinearLayout initView = ViewBindings.findChildViewById(rootView, id);
      if (initView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ViewFloatExpandBinding((LinearLayout) rootView, arrow, arrowExpand, channelFirst,
          channelFirstCheck, channelSecond, channelSecondCheck, channelText, channelThird,
          channelThirdCheck, channelTip, expandView, initView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
