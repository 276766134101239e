/*
 * Holds typed references to the views of the view_detail_basic layout: author and info text views,
 * a basic_group LinearLayout, a TitleTextView for the game name and a SquareImageView logo, all
 * under a ConstraintLayout root. Inflating and binding directly both end in bind. bind resolves
 * the five ids in a fixed order and throws, naming the first one that is absent, before any
 * binding is built.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.text.TitleTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDetailBasicBinding implements ViewBinding {
  /**
   * Layout root; only returned by getRoot and never found by id.
   */
  private final ConstraintLayout rootView;

  public final KipoTextView author;

  public final LinearLayout basicGroup;

  public final TitleTextView gameName;

  public final KipoTextView info;

  public final SquareImageView logo;

  private ViewDetailBasicBinding(ConstraintLayout rootView, KipoTextView author,
      LinearLayout basicGroup, TitleTextView gameName, KipoTextView info, SquareImageView logo) {
    this.rootView = rootView;
    this.author = author;
    this.basicGroup = basicGroup;
    this.gameName = gameName;
    this.info = info;
    this.logo = logo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewDetailBasicBinding inflate(LayoutInflater inflater) {
    // Overload without a parent: the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ViewDetailBasicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the layout root; any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_detail_basic, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDetailBasicBinding bind(View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run author, basic_group, game_name, info, logo; e.g. if only info and logo are
      // missing, the message names info.
      id = R.id.author;
      KipoTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.basic_group;
      LinearLayout basicGroup = ViewBindings.findChildViewById(rootView, id);
      if (basicGroup == null) {
        break missingId;
      }

      id = R.id.game_name;
      TitleTextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.info;
      KipoTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.logo;
      SquareImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewDetailBasicBinding((ConstraintLayout) rootView, author, basicGroup, gameName,
          info, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
