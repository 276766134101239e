/*
 * Binds the view_game_title layout, a ConstraintLayout root with a name text view and a server
 * text view. inflate creates the tree and passes it to bind. bind finds name and then server by
 * id, and throws naming the first one that is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewGameTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found first, so its id is the one named when both text views are missing.
   */
  public final KipoTextView name;

  public final KipoTextView server;

  private ViewGameTitleBinding(ConstraintLayout rootView, KipoTextView name, KipoTextView server) {
    this.rootView = rootView;
    this.name = name;
    this.server = server;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewGameTitleBinding inflate(LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ViewGameTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false returns this layout's root; any attaching happens in the check below.
    View root = inflater.inflate(R.layout.view_game_title, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewGameTitleBinding bind(View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.name;
      KipoTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.server;
      KipoTextView server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewGameTitleBinding((ConstraintLayout) rootView, name, server);
    }
    // Resolves the numeric id to its resource name, so the message shows the id's name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
