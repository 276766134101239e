/*
 * Binds the binder_category_single layout, rooted in a MaterialCardView, to eleven typed views,
 * among them a VideoItemView, a RoundFrameLayout, a PrizeView, a DownloadButton bound as
 * subscribe, and score text with its icon. bind finds every one of the eleven by id in a fixed
 * order, and the first that is absent aborts with a NullPointerException naming it. inflate only
 * creates the tree and delegates to bind, so both entry points enforce the same checks.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.RatioImageView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.video.VideoItemView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.PrizeView;
import com.sellavo.play.view.RoundFrameLayout;
import com.sellavo.play.view.TagsView;
import com.sellavo.play.view.download.DownloadButton;
import com.google.android.material.card.MaterialCardView;

public final class BinderCategorySingleBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same view passed to bind; unlike the banner and category-game
   * bindings, this one does not expose it again as a public field.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final KipoTextView desc;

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

  /**
   * The DownloadButton is bound under the name subscribe, following its subscribe id rather than
   * the type's name.
   */
  @NonNull
  public final DownloadButton subscribe;

  @NonNull
  public final TagsView tags;

  @NonNull
  public final GameTitleView title;

  /**
   * videoView and videoViewLayout are each resolved from the root, so either one missing stops
   * bind.
   */
  @NonNull
  public final VideoItemView videoView;

  @NonNull
  public final RoundFrameLayout videoViewLayout;

  private BinderCategorySingleBinding(@NonNull MaterialCardView rootView,
      @NonNull KipoTextView desc, @NonNull SquareImageView icon, @NonNull RatioImageView image,
      @NonNull PrizeView prizeView, @NonNull KipoTextView score, @NonNull SquareImageView scoreIcon,
      @NonNull DownloadButton subscribe, @NonNull TagsView tags, @NonNull GameTitleView title,
      @NonNull VideoItemView videoView, @NonNull RoundFrameLayout videoViewLayout) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.image = image;
    this.prizeView = prizeView;
    this.score = score;
    this.scoreIcon = scoreIcon;
    this.subscribe = subscribe;
    this.tags = tags;
    this.title = title;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderCategorySingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderCategorySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView attaches when requested, and a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.binder_category_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderCategorySingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if every id through tags resolves but title does not, id is R.id.title at the
    // break, so video_view and video_view_layout go unchecked and the message names title.
    missingId: {
      id = R.id.desc;
      KipoTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.subscribe;
      DownloadButton subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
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

      id = R.id.video_view;
      VideoItemView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_layout;
      RoundFrameLayout videoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // All eleven views are non-null here; the cast throws ClassCastException if the root is not
      // a MaterialCardView.
      return new BinderCategorySingleBinding((MaterialCardView) rootView, desc, icon, image,
          prizeView, score, scoreIcon, subscribe, tags, title, videoView, videoViewLayout);
    }
    // getResourceName gives the package-qualified name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
