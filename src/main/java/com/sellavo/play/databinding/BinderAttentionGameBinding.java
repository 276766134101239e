/*
 * Holds typed references to the views of the binder_attention_game layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which is also the entry point for a view
 * that is already inflated. bind resolves eight child views by id in a fixed order, then either
 * builds the binding or throws naming the first id it could not find. All fields are final and set
 * once in the private constructor, so a binding always reflects a single view tree.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.StarView;
import com.sellavo.play.view.TagsView;
import com.sellavo.play.view.attention.AttentionView;
import com.sellavo.play.view.download.DownloadButton;

public final class BinderAttentionGameBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; getRoot hands it back so
   * callers can add it to a hierarchy or a list cell.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds every public view before the constructor runs, so none is null as long as the
   * layout keeps all eight ids.
   */
  @NonNull
  public final AttentionView attention;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final SquareImageView icon;

  @NonNull
  public final KipoTextView intro;

  @NonNull
  public final FrameLayout right;

  @NonNull
  public final StarView score;

  @NonNull
  public final TagsView tags;

  @NonNull
  public final GameTitleView title;

  private BinderAttentionGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttentionView attention, @NonNull DownloadButton download,
      @NonNull SquareImageView icon, @NonNull KipoTextView intro, @NonNull FrameLayout right,
      @NonNull StarView score, @NonNull TagsView tags, @NonNull GameTitleView title) {
    this.rootView = rootView;
    this.attention = attention;
    this.download = download;
    this.icon = icon;
    this.intro = intro;
    this.right = right;
    this.score = score;
    this.tags = tags;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderAttentionGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderAttentionGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are applied to the root; attaching is always
    // done by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.binder_attention_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderAttentionGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if attention, download and icon are found but intro is not, id holds R.id.intro
    // when the break happens, so the message names the intro resource.
    missingId: {
      id = R.id.attention;
      AttentionView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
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

      id = R.id.right;
      FrameLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.score;
      StarView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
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

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new BinderAttentionGameBinding((ConstraintLayout) rootView, attention, download, icon,
          intro, right, score, tags, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
