/*
 * Binds the view_search_hot layout, a HorizontalScrollView root holding three parallel sections:
 * game, mini and tag. Each section has a ConstraintLayout container, a title text view and a
 * RecyclerView. inflate builds the tree and passes it to bind. bind searches the nine children one
 * by one and returns a binding only when all nine are found. Otherwise it throws, naming the first
 * absent one. Every field is final and is filled by the private constructor.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class ViewSearchHotBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final KipoTextView hotGame;

  @NonNull
  public final RecyclerView hotGameRv;

  @NonNull
  public final KipoTextView hotMini;

  @NonNull
  public final RecyclerView hotMiniRv;

  @NonNull
  public final KipoTextView hotTag;

  @NonNull
  public final RecyclerView hotTagRv;

  @NonNull
  public final ConstraintLayout miniLayout;

  @NonNull
  public final ConstraintLayout tagLayout;

  private ViewSearchHotBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout gameLayout, @NonNull KipoTextView hotGame,
      @NonNull RecyclerView hotGameRv, @NonNull KipoTextView hotMini,
      @NonNull RecyclerView hotMiniRv, @NonNull KipoTextView hotTag,
      @NonNull RecyclerView hotTagRv, @NonNull ConstraintLayout miniLayout,
      @NonNull ConstraintLayout tagLayout) {
    this.rootView = rootView;
    this.gameLayout = gameLayout;
    this.hotGame = hotGame;
    this.hotGameRv = hotGameRv;
    this.hotMini = hotMini;
    this.hotMiniRv = hotMiniRv;
    this.hotTag = hotTag;
    this.hotTagRv = hotTagRv;
    this.miniLayout = miniLayout;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the scroll view root itself. The parent only
    // lends layout parameters, and attaching later with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHotBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Lookups run game_layout, hot_game, hot_game_rv, hot_mini, hot_mini_rv, hot_tag, hot_tag_rv,
    // mini_layout, tag_layout. If hot_tag_rv and mini_layout are both absent, the exception names
    // hot_tag_rv, and mini_layout and tag_layout are never searched.
    missingId: {
      id = R.id.game_layout;
      ConstraintLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.hot_game;
      KipoTextView hotGame = ViewBindings.findChildViewById(rootView, id);
      if (hotGame == null) {
        break missingId;
      }

      id = R.id.hot_game_rv;
      // Typed as RecyclerView, so the view with this id must be one; otherwise the generic
      // assignment fails with ClassCastException.
      RecyclerView hotGameRv = ViewBindings.findChildViewById(rootView, id);
      if (hotGameRv == null) {
        break missingId;
      }

      id = R.id.hot_mini;
      KipoTextView hotMini = ViewBindings.findChildViewById(rootView, id);
      if (hotMini == null) {
        break missingId;
      }

      id = R.id.hot_mini_rv;
      RecyclerView hotMiniRv = ViewBindings.findChildViewById(rootView, id);
      if (hotMiniRv == null) {
        break missingId;
      }

      id = R.id.hot_tag;
      KipoTextView hotTag = ViewBindings.findChildViewById(rootView, id);
      if (hotTag == null) {
        break missingId;
      }

      id = R.id.hot_tag_rv;
      RecyclerView hotTagRv = ViewBindings.findChildViewById(rootView, id);
      if (hotTagRv == null) {
        break missingId;
      }

      id = R.id.mini_layout;
      ConstraintLayout miniLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a HorizontalScrollView. The argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new ViewSearchHotBinding((HorizontalScrollView) rootView, gameLayout, hotGame,
          hotGameRv, hotMini, hotMiniRv, hotTag, hotTagRv, miniLayout, tagLayout);
    }
    // Reached only through a break, with id holding the failed lookup; its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
