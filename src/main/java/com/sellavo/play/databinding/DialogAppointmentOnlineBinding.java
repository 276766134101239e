/*
 * Binds the dialog_appointment_online layout. Its ConstraintLayout root holds a close image, num
 * and tip texts, a RecyclerView, and a title area made of a FrameLayout titleContainer, a title1
 * text and a title2 LinearLayout. inflate creates the tree and passes it to bind. bind finds the
 * seven children one after another and returns a holder only when every lookup succeeds; otherwise
 * it throws before any holder exists.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class DialogAppointmentOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final KipoTextView num;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KipoTextView tip;

  @NonNull
  public final KipoTextView title1;

  @NonNull
  public final LinearLayout title2;

  @NonNull
  public final FrameLayout titleContainer;

  private DialogAppointmentOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull KipoTextView num, @NonNull RecyclerView recyclerView,
      @NonNull KipoTextView tip, @NonNull KipoTextView title1, @NonNull LinearLayout title2,
      @NonNull FrameLayout titleContainer) {
    this.rootView = rootView;
    this.close = close;
    this.num = num;
    this.recyclerView = recyclerView;
    this.tip = tip;
    this.title1 = title1;
    this.title2 = title2;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root instead of the parent, so bind
    // always receives the layout's own root. Attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_appointment_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentOnlineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup overwrites id before searching, so after a break the variable names the child
    // that was not found. For example, if close and num are found but recycler_view is absent, id
    // equals R.id.recycler_view when the block exits.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.num;
      KipoTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The recyclerView field is bound from the ID recycler_view, and the search skips the root
      // itself.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip;
      KipoTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title1;
      KipoTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      LinearLayout title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found. A root of
      // another type fails there with ClassCastException.
      return new DialogAppointmentOnlineBinding((ConstraintLayout) rootView, close, num,
          recyclerView, tip, title1, title2, titleContainer);
    }
    // The message holds the full resource name, such as com.sellavo.play:id/title_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
