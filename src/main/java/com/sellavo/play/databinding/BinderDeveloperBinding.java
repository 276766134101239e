/*
 * Holds the views of the binder_developer layout: a ConstraintLayout root with an EllipsizeView
 * content, a divider, a title and a translate view. The inflate overloads create the tree and pass
 * it to bind. bind finds the four children by id and either returns a binding over them or throws
 * naming the first id it could not find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.EllipsizeView;
import com.sellavo.play.view.TranslateView;

public final class BinderDeveloperBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EllipsizeView content;

  public final View divider;

  public final KipoTextView title;

  public final TranslateView translate;

  private BinderDeveloperBinding(ConstraintLayout rootView, EllipsizeView content, View divider,
      KipoTextView title, TranslateView translate) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.title = title;
    this.translate = translate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BinderDeveloperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BinderDeveloperBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. Attaching is left to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.binder_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BinderDeveloperBinding bind(View rootView) {
    // id holds the view being looked up so that a missing one can be reported.
    int id;
    // Lookups run content, divider, title, translate, and the first absent one ends the search.
    missingId: {
      id = R.id.content;
      EllipsizeView content = (EllipsizeView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translate;
      TranslateView translate = (TranslateView) ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      return new BinderDeveloperBinding((ConstraintLayout) rootView, content, divider, title,
          translate);
    }
    // If translate is missing, id holds R.id.translate here, and getResourceName supplies its
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
