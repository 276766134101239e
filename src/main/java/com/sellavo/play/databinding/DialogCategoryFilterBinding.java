/*
 * Binds the dialog_category_filter layout, whose root is a FrameLayout holding several
 * RecyclerViews, a BothwaySeekBar, text views and button containers. Both inflate overloads hand
 * the inflated root to bind, which checks thirteen child IDs in a fixed order and builds an
 * instance or throws naming the first one absent. The root view itself is carried twice, as
 * rootView for getRoot and as the public parentRoot field, and both refer to the same object.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.BothwaySeekBar;

public final class DialogCategoryFilterBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as FrameLayout; parentRoot holds the same object
   * publicly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomButton;

  @NonNull
  public final KipoTextView cancel;

  @NonNull
  public final KipoTextView confirm;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final RecyclerView language;

  @NonNull
  public final FrameLayout left;

  /**
   * Set from the root itself, not from a child lookup, so it is never the subject of a missing-ID
   * error.
   */
  @NonNull
  public final FrameLayout parentRoot;

  @NonNull
  public final FrameLayout right;

  @NonNull
  public final BothwaySeekBar score;

  @NonNull
  public final RecyclerView server;

  @NonNull
  public final RecyclerView size;

  @NonNull
  public final RecyclerView state;

  @NonNull
  public final KipoTextView titleTxt;

  @NonNull
  public final KipoTextView useLastFilter;

  private DialogCategoryFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomButton, @NonNull KipoTextView cancel,
      @NonNull KipoTextView confirm, @NonNull ImageView dialogClose,
      @NonNull RecyclerView language, @NonNull FrameLayout left, @NonNull FrameLayout parentRoot,
      @NonNull FrameLayout right, @NonNull BothwaySeekBar score, @NonNull RecyclerView server,
      @NonNull RecyclerView size, @NonNull RecyclerView state, @NonNull KipoTextView titleTxt,
      @NonNull KipoTextView useLastFilter) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogClose = dialogClose;
    this.language = language;
    this.left = left;
    this.parentRoot = parentRoot;
    this.right = right;
    this.score = score;
    this.server = server;
    this.size = size;
    this.state = state;
    this.titleTxt = titleTxt;
    this.useLastFilter = useLastFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent; parent is used
    // only for layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_category_filter, parent, false);
    // When true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup so the throw after the block names the view that
      // broke the chain; with both cancel and score absent, only cancel is reported because it is
      // checked first.
      id = R.id.bottom_button;
      ConstraintLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      KipoTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      KipoTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.language;
      RecyclerView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.left;
      FrameLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // The layout root is used directly for parentRoot; findChildViewById searches the root's
      // children rather than the root, so a lookup by the root's own ID would not find it.
      FrameLayout parentRoot = (FrameLayout) rootView;

      id = R.id.right;
      FrameLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.score;
      BothwaySeekBar score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.server;
      RecyclerView server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.size;
      RecyclerView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.state;
      RecyclerView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title_txt;
      KipoTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.use_last_filter;
      KipoTextView useLastFilter = ViewBindings.findChildViewById(rootView, id);
      if (useLastFilter == null) {
        break missingId;
      }

      // rootView is passed both as the root and as parentRoot; the cast throws ClassCastException
      // if the layout root is not a FrameLayout.
      return new DialogCategoryFilterBinding((FrameLayout) rootView, bottomButton, cancel, confirm,
          dialogClose, language, left, parentRoot, right, score, server, size, state, titleTxt,
          useLastFilter);
    }
    // Runs only after a break, when id holds the missing view's ID; getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
