/*
 * Binds item_message_game, a ConstraintLayout root with eleven required children: text views for
 * name, title, content, time and code, a LinearLayout around the code, arrow and copy images, a
 * Dot, a ShapeableImageView icon and a SquareImageView named more. inflate builds the tree and
 * hands it to bind, which looks up the IDs in alphabetical order. bind constructs the holder only
 * if every child is found, and otherwise throws a NullPointerException naming the first absent ID.
 * Each view is then exposed as a public final field set once by the private constructor.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.Dot;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMessageGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final KipoTextView code;

  /**
   * Separate from the code text view and checked on its own, so a layout that keeps code but drops
   * code_container still fails in bind.
   */
  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final KipoTextView content;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final Dot dot;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final SquareImageView more;

  @NonNull
  public final KipoTextView name;

  @NonNull
  public final KipoTextView time;

  @NonNull
  public final KipoTextView title;

  private ItemMessageGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull KipoTextView code, @NonNull LinearLayout codeContainer,
      @NonNull KipoTextView content, @NonNull ImageView copy, @NonNull Dot dot,
      @NonNull ShapeableImageView icon, @NonNull SquareImageView more, @NonNull KipoTextView name,
      @NonNull KipoTextView time, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.code = code;
    this.codeContainer = codeContainer;
    this.content = content;
    this.copy = copy;
    this.dot = dot;
    this.icon = icon;
    this.more = more;
    this.name = name;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment follows from the flag, and true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, code, code_container, content, copy, dot, icon, more, name, time, title;
    // e.g. if copy and time are both missing, id is R.id.copy when the block breaks, and time is
    // never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.code;
      KipoTextView code = ViewBindings.findChildViewById(rootView, R.id.code);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_container;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, R.id.code_container);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.content;
      KipoTextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, R.id.copy);
      if (copy == null) {
        break missingId;
      }

      id = R.id.dot;
      Dot dot = ViewBindings.findChildViewById(rootView, R.id.dot);
      if (dot == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.more;
      SquareImageView more = ViewBindings.findChildViewById(rootView, R.id.more);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      KipoTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      KipoTextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eleven lookups succeed, so a missing child
      // takes precedence over a wrong root type.
      return new ItemMessageGameBinding((ConstraintLayout) rootView, arrow, code, codeContainer,
          content, copy, dot, icon, more, name, time, title);
    }
    // The numeric ID left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
