/*
 * Holds typed references to the views of the item_comment_star_score layout so callers need no
 * repeated id lookups. Either inflate overload builds the view tree from that layout and hands it
 * to bind. bind finds twenty-three required children under a LinearLayout root and passes them,
 * with the root, to the private constructor. A caller that already has an inflated tree can call
 * bind directly. Once built, the binding only hands out those same view objects and keeps no other
 * state.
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

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.AvatarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import per.wsj.library.AndRatingBar;

/**
 * Every field is final and assigned once in the constructor, so each reference stays tied to the
 * view found when bind ran; there is no setter and no way to rebind.
 */
public final class ItemCommentStarScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView SellaVo;

  @NonNull
  public final KipoTextView agreement;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AndRatingBar clickStar;

  /**
   * Typed only as View, so callers get just the base View API for it.
   */
  @NonNull
  public final View clickStarBg;

  @NonNull
  public final KipoTextView commentNum;

  @NonNull
  public final TextView empty;

  @NonNull
  public final View line;

  /**
   * progressBar1 to progressBar5 are five separate fields rather than an array; bind locates each
   * one by its own id.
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

  @NonNull
  public final ConstraintLayout publishCommentContainer;

  @NonNull
  public final KipoTextView publishStatus;

  @NonNull
  public final KipoTextView score;

  @NonNull
  public final AndRatingBar star;

  /**
   * star1 to star5 are likewise separate fields, each found by its own id, and are distinct from
   * star and clickStar.
   */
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

  @NonNull
  public final ConstraintLayout starContainer;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null; the
   * constructor just stores the references.
   */
  private ItemCommentStarScoreBinding(@NonNull LinearLayout rootView,
      @NonNull KipoTextView SellaVo, @NonNull KipoTextView agreement,
      @NonNull AvatarView avatar, @NonNull AndRatingBar clickStar, @NonNull View clickStarBg,
      @NonNull KipoTextView commentNum, @NonNull TextView empty, @NonNull View line,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
      @NonNull ProgressBar progressBar5, @NonNull ConstraintLayout publishCommentContainer,
      @NonNull KipoTextView publishStatus, @NonNull KipoTextView score, @NonNull AndRatingBar star,
      @NonNull AndRatingBar star1, @NonNull AndRatingBar star2, @NonNull AndRatingBar star3,
      @NonNull AndRatingBar star4, @NonNull AndRatingBar star5,
      @NonNull ConstraintLayout starContainer) {
    this.rootView = rootView;
    this.SellaVo = SellaVo;
    this.agreement = agreement;
    this.avatar = avatar;
    this.clickStar = clickStar;
    this.clickStarBg = clickStarBg;
    this.commentNum = commentNum;
    this.empty = empty;
    this.line = line;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.publishCommentContainer = publishCommentContainer;
    this.publishStatus = publishStatus;
    this.score = score;
    this.star = star;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starContainer = starContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that was passed to bind, typed as LinearLayout because bind
    // casts it.
    return rootView;
  }

  @NonNull
  public static ItemCommentStarScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent's layout parameters
    // and is not attached anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentStarScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the layout's own root rather than the
    // parent, which is what bind expects. A given parent still supplies layout parameters, and
    // attaching happens below through addView.
    View root = inflater.inflate(R.layout.item_comment_star_score, parent, false);
    // When attachToParent is true the parent must not be null, because parent.addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. Ids are checked in field order, from SellaVo through
   * star_container. So when several views are absent, only the earliest one in that order is named
   * in the exception.
   */
  @NonNull
  public static ItemCommentStarScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup break straight to the throw after it. At that point
    // id holds the value last assigned, which is exactly the id whose lookup returned null. For
    // example, if click_star is absent, id holds R.id.click_star when the break happens, and that
    // name goes into the message.
    missingId: {
      id = R.id.SellaVo;
      KipoTextView SellaVo = ViewBindings.findChildViewById(rootView, id);
      if (SellaVo == null) {
        break missingId;
      }

      id = R.id.agreement;
      KipoTextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.click_star;
      AndRatingBar clickStar = ViewBindings.findChildViewById(rootView, id);
      if (clickStar == null) {
        break missingId;
      }

      id = R.id.click_star_bg;
      View clickStarBg = ViewBindings.findChildViewById(rootView, id);
      if (clickStarBg == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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

      id = R.id.publish_comment_container;
      ConstraintLayout publishCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (publishCommentContainer == null) {
        break missingId;
      }

      id = R.id.publish_status;
      KipoTextView publishStatus = ViewBindings.findChildViewById(rootView, id);
      if (publishStatus == null) {
        break missingId;
      }

      id = R.id.score;
      KipoTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.star;
      AndRatingBar star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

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

      // Reached only when all twenty-three lookups succeeded. The cast requires the root to be a
      // LinearLayout; any other root type fails here with a ClassCastException rather than with
      // the missing-view exception.
      return new ItemCommentStarScoreBinding((LinearLayout) rootView, SellaVo, agreement, avatar,
          clickStar, clickStarBg, commentNum, empty, line, progressBar1, progressBar2, progressBar3,
          progressBar4, progressBar5, publishCommentContainer, publishStatus, score, star, star1,
          star2, star3, star4, star5, starContainer);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
