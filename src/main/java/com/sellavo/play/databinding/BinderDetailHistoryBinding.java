/*
 * Binds the binder_detail_history layout, whose ConstraintLayout root holds six typed child views:
 * an ellipsizing content view, a divider, an icon view, a title text, a translate view and a
 * version text. The two inflate overloads inflate without attaching, add the root to parent only
 * when asked, and pass it to bind. bind resolves the ids in field order and throws a
 * NullPointerException naming the first absent one, so a constructed binding has every field set.
 * The constructor is private, so bind is the only way to obtain an instance.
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
import com.sellavo.play.view.EllipsizeView;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.TranslateView;

public final class BinderDetailHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EllipsizeView, so the view with id content must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final EllipsizeView content;

  /**
   * A bare View, so any view type carrying the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final IconView history;

  @NonNull
  public final KipoTextView historyTitle;

  /**
   * TranslateView is found by id only; bind does not configure it.
   */
  @NonNull
  public final TranslateView translate;

  @NonNull
  public final KipoTextView version;

  /**
   * Seven positional parameters, including two KipoTextViews, historyTitle and version, that would
   * still compile if swapped; the order must match.
   */
  private BinderDetailHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EllipsizeView content, @NonNull View divider,
      @NonNull IconView history, @NonNull KipoTextView historyTitle,
      @NonNull TranslateView translate, @NonNull KipoTextView version) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.history = history;
    this.historyTitle = historyTitle;
    this.translate = translate;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so no attachment and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true attachToParent adds the view below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.binder_detail_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderDetailHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      EllipsizeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.history;
      IconView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.history_title;
      KipoTextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.translate;
      TranslateView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // version is checked last, so it is reported only when the five earlier views were all
      // found.
      id = R.id.version;
      KipoTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // after all six lookups.
      return new BinderDetailHistoryBinding((ConstraintLayout) rootView, content, divider, history,
          historyTitle, translate, version);
    }
    // getResourceName turns the int id into a readable package:id/entry name, e.g. one ending in
    // id/history_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
