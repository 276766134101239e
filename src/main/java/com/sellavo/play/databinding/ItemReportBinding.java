/*
 * Binds the item_report layout, a single IconView that serves as both root and title; inflate
 * builds it and bind only checks and casts it.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.R;
import com.sellavo.play.view.IconView;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final IconView rootView;

  @NonNull
  public final IconView title;

  private ItemReportBinding(@NonNull IconView rootView, @NonNull IconView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public IconView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with null fields, hence this check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and the root are the same IconView object, so any change made through one shows
    // through the other.
    IconView title = (IconView) rootView;

    return new ItemReportBinding((IconView) rootView, title);
  }
}
