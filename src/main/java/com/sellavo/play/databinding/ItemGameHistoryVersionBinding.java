/*
 * Gives callers typed access to the item_game_history_version layout: a ConstraintLayout root with
 * three KipoTextView children for content, time and title. Either inflate overload hands the new
 * view to bind, which resolves the three ids in that order and returns a binding only when all are
 * present.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameHistoryVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final KipoTextView time;

  @NonNull
  public final KipoTextView title;

  /**
   * Arguments are three views of the same type, so their order must match bind's call exactly; a
   * swap would still compile but show text in the wrong view.
   */
  private ItemGameHistoryVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView content, @NonNull KipoTextView time, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameHistoryVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameHistoryVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; addView below attaches
    // only when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_game_history_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameHistoryVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being searched, so breaking out leaves the absent view's id for the
    // error message.
    missingId: {
      id = R.id.content;
      KipoTextView content = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.time;
      KipoTextView time = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGameHistoryVersionBinding((ConstraintLayout) rootView, content, time, title);
    }
    // A missing title, for example, yields "Missing required view with ID: <package>:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
