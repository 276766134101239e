/*
 * Holds typed references to twelve child views of the layout named by
 * LayoutIds.JZ_VIEW_VIDEO_ITEM_VIEW, under a RelativeLayout root. Both inflate overloads inflate
 * the layout and end in bind. bind searches the root's descendants for each required id in
 * alphabetical order of field name and stops at the first one it cannot find. The collected views
 * go positionally to the private constructor, so each field of a returned binding is final and
 * non-null. getRoot gives the inflated root, which, unlike in the larger video binding, is not
 * also exposed as a named field.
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

public final class JzViewVideoItemViewBinding implements ViewBinding {
  /**
   * Set only through bind's cast of the inflated view. No lookup checks it, so it is the only
   * reference that a missing child can never cause to fail.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final ProgressBar loading;

  /**
   * maskBottom and maskTop are plain View references, so callers can use only View methods on them
   * without casting.
   */
  @NonNull
  public final View maskBottom;

  @NonNull
  public final View maskTop;

  @NonNull
  public final ImageView poster;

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
  public final ImageView volume;

  /**
   * The arguments follow the alphabetical field order used in bind. maskBottom and maskTop share
   * the type View, and start and backTiny are both ImageView, so a swap among them would compile
   * and silently bind the wrong views.
   */
  private JzViewVideoItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backTiny, @NonNull SeekBar bottomSeekProgress,
      @NonNull ProgressBar loading, @NonNull View maskBottom, @NonNull View maskTop,
      @NonNull ImageView poster, @NonNull KipoTextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull ImageView start,
      @NonNull LinearLayout startLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull ImageView volume) {
    this.rootView = rootView;
    this.backTiny = backTiny;
    this.bottomSeekProgress = bottomSeekProgress;
    this.loading = loading;
    this.maskBottom = maskBottom;
    this.maskTop = maskTop;
    this.poster = poster;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.volume = volume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzViewVideoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot build layout params for the root. Its layout_
    // attributes apply only after it is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzViewVideoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, because attachToRoot is false. The parent only
    // supplies layout params, and the manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.JZ_VIEW_VIDEO_ITEM_VIEW, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzViewVideoItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, so the later checks
    // are skipped. For example, if backTiny, bottomSeekProgress and loading are found but
    // maskBottom is not, the error names ViewIds.maskBottom, even if maskTop and the others are
    // also absent.
    missingId: {
      id = ViewIds.backTiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = ViewIds.bottomSeekProgress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = ViewIds.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      id = ViewIds.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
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

      id = ViewIds.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, so a root of another type throws
      // ClassCastException after all twelve lookups have succeeded.
      return new JzViewVideoItemViewBinding((RelativeLayout) rootView, backTiny, bottomSeekProgress,
          loading, maskBottom, maskTop, poster, retryBtn, retryLayout, start, startLayout,
          surfaceContainer, volume);
    }
    // The failing numeric id is converted to its full resource name for the message. If the
    // resources do not know that id, Resources.NotFoundException is thrown in place of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
