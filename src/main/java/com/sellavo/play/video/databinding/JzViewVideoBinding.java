/*
 * Holds typed references to the 27 views of the layout named by LayoutIds.JZ_VIEW_VIDEO, rooted at
 * a RelativeLayout. This includes image and text views, progress and seek bars, containers and
 * three plain View masks. Either inflate overload inflates the layout, optionally attaches it to a
 * parent, and calls bind. bind looks up each child under the root, in alphabetical order of field
 * name, and takes parentLayout from the root itself. The constructor receives all of them
 * positionally in that same order. An instance therefore exists only when every view was found,
 * and each field is final and non-null.
 */
package com.sellavo.play.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.arch.view.KipoTextView;

import res.LayoutIds;
import res.ViewIds;

public final class JzViewVideoBinding implements ViewBinding {
  /**
   * The same object is also exposed as parentLayout, because bind takes that field directly from
   * the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final KipoTextView clarity;

  @NonNull
  public final KipoTextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final View mask;

  @NonNull
  public final View maskBottom;

  @NonNull
  public final View maskTop;

  /**
   * This is not a separate child: bind fills it by casting the root, so it is the same
   * RelativeLayout that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final KipoTextView replayText;

  @NonNull
  public final KipoTextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final KipoTextView total;

  @NonNull
  public final ImageView videoBack;

  @NonNull
  public final KipoTextView videoCurrentTime;

  @NonNull
  public final KipoTextView videoTitle;

  @NonNull
  public final ImageView volume;

  /**
   * The parameters follow the alphabetical field order used by bind. Several neighbours share a
   * type, such as mask, maskBottom and maskTop all being View, so reordering the arguments would
   * still compile but would store the views under the wrong fields.
   */
  private JzViewVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backTiny,
      @NonNull ImageView batteryLevel, @NonNull LinearLayout batteryTimeLayout,
      @NonNull ProgressBar bottomProgress, @NonNull SeekBar bottomSeekProgress,
      @NonNull KipoTextView clarity, @NonNull KipoTextView current, @NonNull ImageView fullscreen,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull View mask, @NonNull View maskBottom,
      @NonNull View maskTop, @NonNull RelativeLayout parentLayout, @NonNull ImageView poster,
      @NonNull KipoTextView replayText, @NonNull KipoTextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull ImageView start,
      @NonNull LinearLayout startLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull KipoTextView total, @NonNull ImageView videoBack,
      @NonNull KipoTextView videoCurrentTime, @NonNull KipoTextView videoTitle,
      @NonNull ImageView volume) {
    this.rootView = rootView;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.mask = mask;
    this.maskBottom = maskBottom;
    this.maskTop = maskTop;
    this.parentLayout = parentLayout;
    this.poster = poster;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
    this.videoBack = videoBack;
    this.videoCurrentTime = videoCurrentTime;
    this.videoTitle = videoTitle;
    this.volume = volume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. The root's layout_
    // attributes therefore take effect only once the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build layout params. When
    // attachToParent is true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.JZ_VIEW_VIDEO, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzViewVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view being sought, and
    // the code after the block builds the error from it. For example, if the first twelve views
    // are found but the view for mask is not, the exception names ViewIds.mask, and none of the
    // later lookups run.
    missingId: {
      id = ViewIds.backTiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = ViewIds.batteryLevel;
      ImageView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = ViewIds.batteryTimeLayout;
      LinearLayout batteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomProgress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = ViewIds.bottomSeekProgress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = ViewIds.clarity;
      KipoTextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = ViewIds.current;
      KipoTextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = ViewIds.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = ViewIds.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = ViewIds.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = ViewIds.maskBottom;
      View maskBottom = ViewBindings.findChildViewById(rootView, id);
      if (maskBottom == null) {
        break missingId;
      }

      id = ViewIds.maskTop;
      View maskTop = ViewBindings.findChildViewById(rootView, id);
      if (maskTop == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, not the view itself, so the root
      // cannot be found by id. It is cast directly instead. id is not updated at this step, so a
      // failure at the next lookup reports ViewIds.poster.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = ViewIds.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = ViewIds.replayText;
      KipoTextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = ViewIds.retryBtn;
      KipoTextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = ViewIds.retryLayout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = ViewIds.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = ViewIds.startLayout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = ViewIds.surfaceContainer;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = ViewIds.total;
      KipoTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = ViewIds.videoBack;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = ViewIds.videoCurrentTime;
      KipoTextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      id = ViewIds.videoTitle;
      KipoTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = ViewIds.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException. In that case, the earlier
      // cast for parentLayout has already thrown before this line is reached.
      return new JzViewVideoBinding((RelativeLayout) rootView, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity, current, fullscreen,
          layoutBottom, layoutTop, loading, mask, maskBottom, maskTop, parentLayout, poster,
          replayText, retryBtn, retryLayout, start, startLayout, surfaceContainer, total,
          videoBack, videoCurrentTime, videoTitle, volume);
    }
    // The numeric id is turned into its full resource name for the message. An id unknown to the
    // resources throws Resources.NotFoundException instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
