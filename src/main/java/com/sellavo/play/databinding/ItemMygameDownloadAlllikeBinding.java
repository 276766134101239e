/*
 * Binds the item_mygame_download_alllike layout to final fields: a ConstraintLayout root holding a
 * plain view, a module title, a RecyclerView and an IconView stored in the field named
 * refreshLayout. inflate builds the tree, and bind checks the four ids in a fixed order, creating
 * the binding only when each is found.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.IconView;

public final class ItemMygameDownloadAlllikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final KipoTextView moduleTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as IconView because that is the view type bind looks up under R.id.refresh_layout.
   */
  @NonNull
  public final IconView refreshLayout;

  private ItemMygameDownloadAlllikeBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull KipoTextView moduleTitle, @NonNull RecyclerView recyclerView,
      @NonNull IconView refreshLayout) {
    this.rootView = rootView;
    this.line = line;
    this.moduleTitle = moduleTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMygameDownloadAlllikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMygameDownloadAlllikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; an attach request is carried out by addView afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mygame_download_alllike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMygameDownloadAlllikeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id records the view being searched, so a break reports that view.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.module_title;
      KipoTextView moduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      IconView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemMygameDownloadAlllikeBinding((ConstraintLayout) rootView, line, moduleTitle,
          recyclerView, refreshLayout);
    }
    // Example: with line and module_title present but no recyclerView, the message ends with
    // id/recyclerView and refresh_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
