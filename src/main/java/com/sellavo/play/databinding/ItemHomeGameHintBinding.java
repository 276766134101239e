/*
 * Binds item_home_game_hint, whose ConstraintLayout root contains two KipoTextViews, hint_text and
 * num. inflate creates the view tree and calls bind, which checks hint_text and then num and
 * either wraps them or throws naming the first ID it could not find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class ItemHomeGameHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView hintText;

  @NonNull
  public final KipoTextView num;

  private ItemHomeGameHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView hintText, @NonNull KipoTextView num) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.num = num;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_game_hint, parent, false);
    // Attachment is manual after inflating with false, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameHintBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if hint_text is found but num is not, the block exits with
    // id equal to R.id.num.
    missingId: {
      id = R.id.hint_text;
      KipoTextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.num;
      KipoTextView num = ViewBindings.findChildViewById(rootView, R.id.num);
      if (num == null) {
        break missingId;
      }

      // Both children are known to be non-null here; the root cast comes last, so a missing child
      // is reported first.
      return new ItemHomeGameHintBinding((ConstraintLayout) rootView, hintText, num);
    }
    // The failing ID is turned into its resource name to identify the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
