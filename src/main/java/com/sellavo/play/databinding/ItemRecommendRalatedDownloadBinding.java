/*
 * Binds the item_recommend_ralated_download layout: a ConstraintLayout root with an ImageView
 * named close, a GaoSuDownloadTaskView named downloadTask, and a KipoTextView named moduleTitle.
 * inflate builds the view tree and hands it to bind. bind resolves the three ids in the order
 * close, downloadTask, module_title and constructs the binding only when all are present.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.download.GaoSuDownloadTaskView;

public final class ItemRecommendRalatedDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * This view is found under the camelCase id downloadTask, which matches the field name.
   */
  @NonNull
  public final GaoSuDownloadTaskView downloadTask;

  /**
   * This view is found under the snake_case id module_title, while the field uses camelCase.
   */
  @NonNull
  public final KipoTextView moduleTitle;

  /**
   * The constructor is private, so the only instances are those bind creates after every child is
   * found.
   */
  private ItemRecommendRalatedDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull GaoSuDownloadTaskView downloadTask,
      @NonNull KipoTextView moduleTitle) {
    this.rootView = rootView;
    this.close = close;
    this.downloadTask = downloadTask;
    this.moduleTitle = moduleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout rather than a plain View.
    return rootView;
  }

  @NonNull
  public static ItemRecommendRalatedDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here is detached and has no parent layout params; the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendRalatedDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, and attaching is done below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recommend_ralated_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendRalatedDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.close;
      // close is looked up first. If both close and module_title are absent, the exception names
      // close.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.downloadTask;
      // A view under this id that is not a GaoSuDownloadTaskView throws ClassCastException at this
      // assignment instead of the missing-view error.
      GaoSuDownloadTaskView downloadTask = ViewBindings.findChildViewById(rootView, id);
      if (downloadTask == null) {
        break missingId;
      }

      id = R.id.module_title;
      KipoTextView moduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitle == null) {
        break missingId;
      }

      return new ItemRecommendRalatedDownloadBinding((ConstraintLayout) rootView, close,
          downloadTask, moduleTitle);
    }
    // This is reached only by a break, and id holds the first lookup that failed. getResourceName
    // turns that id into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
