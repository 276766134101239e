/*
 * Binds the binder_detail_comment layout, whose LinearLayout root holds twenty-one typed child
 * views: score and comment-count texts, a rating bar with five per-star rating bars and five
 * progress bars, a recycler view, an empty-state text and a look-more control. Inflation goes
 * through the same path as the other bindings: the three-argument inflate inflates without
 * attaching, adds to parent only when asked, then calls bind. bind looks up every id in the order
 * the fields are declared and throws a NullPointerException naming the first id it fails to find.
 * The constructor is private, so bind is the only place a binding is created.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.IconView;

import per.wsj.library.AndRatingBar;

public final class BinderDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field keeps the id's spelling R.id.SellaVo as is. Ids like comment_num become
   * commentNum.
   */
  @NonNull
  public final KipoTextView SellaVo;

  /**
   * IconView with id comment; distinct from commentNum, which is a KipoTextView.
   */
  @NonNull
  public final IconView comment;

  @NonNull
  public final KipoTextView commentNum;

  /**
   * A plain TextView rather than KipoTextView, so any TextView with the id empty satisfies the
   * lookup.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final IconView lookMore;

  /**
   * Declared as a bare View, so the lookup accepts any view type carrying this id.
   */
  @NonNull
  public final View lookMoreDivider;

  /**
   * progressBar1 through progressBar5 are five separate fields; each is looked up on its own, so
   * losing any one of them from the layout makes the whole bind fail.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  /**
   * AndRatingBar comes from the per.wsj.library package; ratingBar and star1 through star5 all
   * share this type.
   */
  @NonNull
  public final AndRatingBar ratingBar;

  /**
   * Resolved like the other views; bind only finds it and does not set an adapter or a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KipoTextView score;

  @NonNull
  public final AndRatingBar star1;

  @NonNull
  public final AndRatingBar star2;

  @NonNull
  public final AndRatingBar star3;

  @NonNull
  public final AndRatingBar star4;

  @NonNull
  public final AndRatingBar star5;

  /**
   * starContainer is a ConstraintLayout, unlike the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout starContainer;

  @NonNull
  public final KipoTextView title;

  /**
   * Twenty-two positional parameters, many sharing a type, such as the five ProgressBars and six
   * AndRatingBars, so two swapped arguments would still compile; the order must match the field
   * list.
   */
  private BinderDetailCommentBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView SellaVo,
      @NonNull IconView comment, @NonNull KipoTextView commentNum, @NonNull TextView empty,
      @NonNull IconView lookMore, @NonNull View lookMoreDivider,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
      @NonNull ProgressBar progressBar5, @NonNull AndRatingBar ratingBar,
      @NonNull RecyclerView recyclerView, @NonNull KipoTextView score, @NonNull AndRatingBar star1,
      @NonNull AndRatingBar star2, @NonNull AndRatingBar star3, @NonNull AndRatingBar star4,
      @NonNull AndRatingBar star5, @NonNull ConstraintLayout starContainer,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.SellaVo = SellaVo;
    this.comment = comment;
    this.commentNum = commentNum;
    this.empty = empty;
    this.lookMore = lookMore;
    this.lookMoreDivider = lookMoreDivider;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.score = score;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starContainer = starContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled manually below, so a true flag requires a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.binder_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderDetailCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order. The first absent id, starting with SellaVo, is the one
      // reported.
      id = R.id.SellaVo;
      KipoTextView SellaVo = ViewBindings.findChildViewById(rootView, id);
      if (SellaVo == null) {
        break missingId;
      }

      id = R.id.comment;
      IconView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_num;
      KipoTextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.look_more;
      IconView lookMore = ViewBindings.findChildViewById(rootView, id);
      if (lookMore == null) {
        break missingId;
      }

      id = R.id.look_more_divider;
      View lookMoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreDivider == null) {
        break missingId;
      }

      // progress_bar1 maps to progressBar1; the trailing digit stays as part of the name.
      id = R.id.progress_bar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_bar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progress_bar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progress_bar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progress_bar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.score;
      KipoTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The five per-star bars are checked in numeric order, so with star2 and star4 both absent,
      // star2 is the one reported.
      id = R.id.star1;
      AndRatingBar star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      AndRatingBar star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      AndRatingBar star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      AndRatingBar star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      AndRatingBar star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.star_container;
      ConstraintLayout starContainer = ViewBindings.findChildViewById(rootView, id);
      if (starContainer == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException only
      // after all twenty-one lookups pass.
      return new BinderDetailCommentBinding((LinearLayout) rootView, SellaVo, comment, commentNum,
          empty, lookMore, lookMoreDivider, progressBar1, progressBar2, progressBar3, progressBar4,
          progressBar5, ratingBar, recyclerView, score, star1, star2, star3, star4, star5,
          starContainer, title);
    }
    // The message carries a name of the form package:id/entry, such as one ending in
    // id/star_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
