/*
 * Binds the nine child views of the binder_visitor_recommend layout under a ConstraintLayout root,
 * among them a DownloadButton, a PrizeView, a TagsView and a GameTitleView. Both inflate overloads
 * inflate the layout detached, optionally add it to the parent, and pass it to bind. bind looks up
 * each child in field order and calls the private constructor only when none is missing, so every
 * public field of a built binding is non-null.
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
import com.sellavo.play.arch.view.image.RatioImageView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.PrizeView;
import com.sellavo.play.view.TagsView;
import com.sellavo.play.view.download.DownloadButton;

public final class BinderVisitorRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView desc;

  @NonNull
  public final DownloadButton download;

  /**
   * icon and scoreIcon are both SquareImageView but come from the distinct IDs icon and
   * score_icon.
   */
  @NonNull
  public final SquareImageView icon;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final PrizeView prizeView;

  @NonNull
  public final KipoTextView score;

  @NonNull
  public final SquareImageView scoreIcon;

  @NonNull
  public final TagsView tags;

  /**
   * Typed as GameTitleView. The generic lookup in bind casts the found view to this type, so a
   * different view class under R.id.title throws ClassCastException.
   */
  @NonNull
  public final GameTitleView title;

  private BinderVisitorRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView desc, @NonNull DownloadButton download, @NonNull SquareImageView icon,
      @NonNull RatioImageView image, @NonNull PrizeView prizeView, @NonNull KipoTextView score,
      @NonNull SquareImageView scoreIcon, @NonNull TagsView tags, @NonNull GameTitleView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.download = download;
    this.icon = icon;
    this.image = image;
    this.prizeView = prizeView;
    this.score = score;
    this.scoreIcon = scoreIcon;
    this.tags = tags;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderVisitorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderVisitorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent type without adding the view. If attachToParent is true, the parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.binder_visitor_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderVisitorRecommendBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for early returns: any null lookup breaks out with id holding that
    // view's ID. As a result, only the first missing view in the order desc through title is
    // named.
    missingId: {
      id = R.id.desc;
      KipoTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.download;
      DownloadButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.icon;
      SquareImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.prize_view;
      PrizeView prizeView = ViewBindings.findChildViewById(rootView, id);
      if (prizeView == null) {
        break missingId;
      }

      id = R.id.score;
      KipoTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_icon;
      SquareImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.tags;
      TagsView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      GameTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BinderVisitorRecommendBinding((ConstraintLayout) rootView, desc, download, icon,
          image, prizeView, score, scoreIcon, tags, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, for example one ending in
    // id/prize_view when that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
