/*
 * Binds the bind_category_more layout: a ConstraintLayout root with eight typed children, among
 * them four TextViews, two KipoTextViews, a RelativeLayout and a LinearLayout. Callers inflate the
 * layout or pass an existing tree to bind. bind resolves every child by id and returns a holder
 * only when all eight exist; otherwise it throws with the name of the first id not found. All
 * fields are final and set once, so the binding never changes which views it points at.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class BindCategoryMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView filter;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView hot;

  @NonNull
  public final TextView latest;

  @NonNull
  public final TextView score;

  @NonNull
  public final KipoTextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView total;

  private BindCategoryMoreBinding(@NonNull ConstraintLayout rootView, @NonNull KipoTextView filter,
      @NonNull RelativeLayout head, @NonNull TextView hot, @NonNull TextView latest,
      @NonNull TextView score, @NonNull KipoTextView title, @NonNull LinearLayout titleLayout,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.filter = filter;
    this.head = head;
    this.hot = hot;
    this.latest = latest;
    this.score = score;
    this.title = title;
    this.titleLayout = titleLayout;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must add getRoot() to a container.
   */
  @NonNull
  public static BindCategoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, so bind always receives the
   * layout's own root. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static BindCategoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bind_category_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the declared order: filter, head, hot, latest, score, title, title_layout,
   * total. If, say, latest and total are both missing, the message names latest. A view found
   * under one of these ids but of another class throws ClassCastException instead.
   */
  @NonNull
  public static BindCategoryMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.filter;
      KipoTextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.hot;
      TextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.latest;
      TextView latest = ViewBindings.findChildViewById(rootView, id);
      if (latest == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new BindCategoryMoreBinding((ConstraintLayout) rootView, filter, head, hot, latest,
          score, title, titleLayout, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
