/*
 * Gives typed access to the eight views of the binder_order layout, whose root is a
 * RelativeLayout. Inflating the layout and wrapping a ready view both end in bind. bind looks up
 * each child by id in constructor order and builds the object only when every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.download.OrderDownloadButton;
import com.sellavo.play.view.text.TitleTextView;

public final class BinderOrderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a RelativeLayout to match the
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as OrderDownloadButton, while BinderMyCommentBinding uses DownloadButton under the same
   * id name. Each binding resolves the id within its own inflated tree.
   */
  @NonNull
  public final OrderDownloadButton downloadBtn;

  @NonNull
  public final LinearLayout gameLayout;

  @NonNull
  public final SquareImageView icon;

  /**
   * orderId, price, status and time are all KipoTextView instances, distinguished only by their
   * ids.
   */
  @NonNull
  public final KipoTextView orderId;

  @NonNull
  public final KipoTextView price;

  @NonNull
  public final KipoTextView status;

  @NonNull
  public final KipoTextView time;

  @NonNull
  public final TitleTextView title;

  private BinderOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull OrderDownloadButton downloadBtn, @NonNull LinearLayout gameLayout,
      @NonNull SquareImageView icon, @NonNull KipoTextView orderId, @NonNull KipoTextView price,
      @NonNull KipoTextView status, @NonNull KipoTextView time, @NonNull TitleTextView title) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.gameLayout = gameLayout;
    this.icon = icon;
    this.orderId = orderId;
    this.price = price;
    this.status = status;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from its XML until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the inflater returns the layout's
    // root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.binder_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderOrderBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for, so the failure path below can
    // name the view that was missing.
    missingId: {
      id = R.id.download_btn;
      OrderDownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.game_layout;
      LinearLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      SquareImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.order_id;
      KipoTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.price;
      KipoTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      KipoTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      KipoTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // title is checked last, so it is reported only when all seven earlier views exist.
      id = R.id.title;
      TitleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every field is non-null here. The RelativeLayout cast throws ClassCastException if the
      // root is of another class.
      return new BinderOrderBinding((RelativeLayout) rootView, downloadBtn, gameLayout, icon,
          orderId, price, status, time, title);
    }
    // Example: if the status view is absent, the break leaves id as R.id.status and the message
    // ends with that id's name in the form package:id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
