/*
 * Binds item_appointment_game_online, a LinearLayout root holding an icon and two text views,
 * through the same inflate-then-bind path as the other bindings. bind requires all three children
 * and builds the holder only when each lookup succeeds.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAppointmentGameOnlineBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ShapeableImageView icon;

  public final KipoTextView server;

  public final KipoTextView title;

  private ItemAppointmentGameOnlineBinding(LinearLayout rootView, ShapeableImageView icon,
      KipoTextView server, KipoTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.server = server;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAppointmentGameOnlineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAppointmentGameOnlineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appointment_game_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAppointmentGameOnlineBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so on a break it holds the id that failed; with server
    // missing, the exception names R.id.server and the title lookup is never attempted.
    missingId: {
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.server;
      KipoTextView server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three views were found; the cast fails with ClassCastException if the bound view is
      // not a LinearLayout.
      return new ItemAppointmentGameOnlineBinding((LinearLayout) rootView, icon, server, title);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
