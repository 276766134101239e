/*
 * Holds typed references to the checkbox, content, gameTitleView and time views of the item_draft
 * layout, under a ConstraintLayout root. Either inflate overload builds the view tree and passes
 * it to bind, which finds each child by id and builds the instance. bind can also be called
 * directly on a tree inflated elsewhere. All fields are final, so one instance stays tied to one
 * view tree.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.view.GameTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView content;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final TextView time;

  private ItemDraftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkbox,
      @NonNull TextView content, @NonNull GameTitleView gameTitleView, @NonNull TextView time) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.gameTitleView = gameTitleView;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root has no parent and its layout
   * parameters are not resolved against one.
   */
  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout parameters. The
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first missing view. For example,
    // with both checkbox and content absent, the loop stops at checkbox and the message names
    // checkbox.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gameTitleView;
      GameTitleView gameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new ItemDraftBinding((ConstraintLayout) rootView, checkbox, content, gameTitleView,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
