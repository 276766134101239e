/*
 * Holds the views of the binder_detail_intro layout: a ConstraintLayout root with description,
 * divider, title and translate children. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child by id and throws with the name of the first id it cannot find. bind
 * also works on a tree inflated elsewhere.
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

public final class BinderDetailIntroBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EllipsizeView desc;

  public final View divider;

  public final KipoTextView introTitle;

  public final TranslateView translate;

  private BinderDetailIntroBinding(ConstraintLayout rootView, EllipsizeView desc, View divider,
      KipoTextView introTitle, TranslateView translate) {
    this.rootView = rootView;
    this.desc = desc;
    this.divider = divider;
    this.introTitle = introTitle;
    this.translate = translate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BinderDetailIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to set layout params. Attaching happens through addView
   * below, so attachToParent true needs a non-null parent.
   */
  public static BinderDetailIntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_detail_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BinderDetailIntroBinding bind(View rootView) {
    // id holds the view being looked up so that a missing one can be reported.
    int id;
    // Lookups run desc, divider, intro_title, translate. The first missing view breaks out, so any
    // later missing ids are not reported.
    missingId: {
      id = R.id.desc;
      EllipsizeView desc = (EllipsizeView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.intro_title;
      KipoTextView introTitle = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.translate;
      TranslateView translate = (TranslateView) ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      return new BinderDetailIntroBinding((ConstraintLayout) rootView, desc, divider, introTitle,
          translate);
    }
    // For example, a missing title leaves id at R.id.intro_title, which getResourceName expands to
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
