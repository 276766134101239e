/*
 * Holds direct references to the eleven child views of the binder_recommend layout, which has a
 * ConstraintLayout root, so callers can reach them without looking each one up again. Both inflate
 * overloads build the view tree and pass its root to bind. bind can also be called alone on a view
 * that was inflated elsewhere. It finds each child by id in a fixed order and passes them all to
 * the private constructor. Once built, every field is final and non-null, and the binding does no
 * further lookups.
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
import com.sellavo.play.video.VideoItemView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.PrizeView;
import com.sellavo.play.view.RoundFrameLayout;
import com.sellavo.play.view.TagsView;
import com.sellavo.play.view.download.DownloadButton;

public final class BinderRecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same object bind received, after
   * the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView desc;

  @NonNull
  public final DownloadButton download;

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

  @NonNull
  public final GameTitleView title;

  @NonNull
  public final VideoItemView videoView;

  @NonNull
  public final RoundFrameLayout videoViewLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private BinderRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull KipoTextView desc,
      @NonNull DownloadButton download, @NonNull SquareImageView icon,
      @NonNull RatioImageView image, @NonNull PrizeView prizeView, @NonNull KipoTextView score,
      @NonNull SquareImageView scoreIcon, @NonNull TagsView tags, @NonNull GameTitleView title,
      @NonNull VideoItemView videoView, @NonNull RoundFrameLayout videoViewLayout) {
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
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's own root and not the
    // parent. A non-null parent still supplies layout params for that root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.binder_recommend, parent, false);
    // A true value needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderRecommendBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Each successful lookup falls through to the next one. The first null breaks out of this
    // block and skips the constructor. Only that first missing view is reported, even if later
    // ones are also absent.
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

      // The cast runs only after all eleven lookups pass. So a root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-view error.
      return new BinderRecommendBinding((ConstraintLayout) rootView, desc, download, icon, image,
          prizeView, score, scoreIcon, tags, title, videoView, videoViewLayout);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name, for example an entry of video_view when only the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
