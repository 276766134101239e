/*
 * Binds the binder_collect_game layout, a LinearLayout root holding nine typed child views, among
 * them a nested button container, a download button, a rating star view and a tag view. The
 * single-argument inflate passes a null parent and false to the three-argument form, which
 * inflates without attaching, adds the root to parent only on request, and hands it to bind. bind
 * resolves each id in field order and throws a NullPointerException naming the first missing one,
 * so a binding either has every field filled or is never created. The fields are final and public,
 * so callers read views directly.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.StarView;
import com.sellavo.play.view.TagsView;
import com.sellavo.play.view.download.DownloadButton;
import com.sellavo.play.view.miniGame.MiniGameView;

public final class BinderCollectGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root; it is a separate object from rootView.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView checkbox;

  /**
   * Typed as DownloadButton, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DownloadButton download;

  @NonNull
  public final SquareImageView icon;

  @NonNull
  public final KipoTextView intro;

  @NonNull
  public final MiniGameView miniButton;

  @NonNull
  public final StarView star;

  @NonNull
  public final TagsView tags;

  @NonNull
  public final GameTitleView title;

  private BinderCollectGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ImageView checkbox,
      @NonNull DownloadButton download, @NonNull SquareImageView icon, @NonNull KipoTextView intro,
      @NonNull MiniGameView miniButton, @NonNull StarView star, @NonNull TagsView tags,
      @NonNull GameTitleView title) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.checkbox = checkbox;
    this.download = download;
    this.icon = icon;
    this.intro = intro;
    this.miniButton = miniButton;
    this.star = star;
    this.tags = tags;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderCollectGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderCollectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is used only for layout params, and a true
    // attachToParent with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.binder_collect_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderCollectGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Camel-case ids such as buttonContainer and miniButton are used with the same spelling as
      // their fields.
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.intro;
      KipoTextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.miniButton;
      MiniGameView miniButton = ViewBindings.findChildViewById(rootView, id);
      if (miniButton == null) {
        break missingId;
      }

      id = R.id.star;
      StarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tags;
      TagsView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      // title is the ninth and last lookup, so it is only reported missing when the eight views
      // before it were all found.
      GameTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type, so their order must match the
      // constructor's parameter list; the root must also be a LinearLayout for this cast.
      return new BinderCollectGameBinding((LinearLayout) rootView, buttonContainer, checkbox,
          download, icon, intro, miniButton, star, tags, title);
    }
    // getResourceName yields a package:id/entry string, e.g. one ending in id/miniButton, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
