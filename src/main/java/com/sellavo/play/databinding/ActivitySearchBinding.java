/*
 * Binds the search layout to typed view references. inflate builds the tree from
 * R.layout.activity_search and passes its root to bind. bind can also be called on a tree that
 * already exists. It looks up six required views by id and stores them with the root in final
 * fields. If any lookup fails, bind throws instead of returning, so every instance holds all seven
 * views.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.sellavo.play.R;
import com.sellavo.play.view.search.SearchDiscoverView;
import com.sellavo.play.view.search.SearchHistoryView;
import com.sellavo.play.view.search.SearchHotView;
import com.sellavo.play.view.search.SearchRelatedView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SearchDiscoverView discover;

  @NonNull
  public final SearchHistoryView history;

  @NonNull
  public final SearchHotView hotKeys;

  @NonNull
  public final SearchRelatedView related;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull SearchDiscoverView discover,
      @NonNull SearchHistoryView history, @NonNull SearchHotView hotKeys,
      @NonNull SearchRelatedView related, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.discover = discover;
    this.history = history;
    this.hotKeys = hotKeys;
    this.related = related;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create LayoutParams suited to
    // that parent. It still returns the layout's own root, which bind casts, and attaching is then
    // done by hand. parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so with container present but discover and history both absent,
      // the exception names discover.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discover;
      SearchDiscoverView discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.history;
      SearchHistoryView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.hot_keys;
      SearchHotView hotKeys = ViewBindings.findChildViewById(rootView, id);
      if (hotKeys == null) {
        break missingId;
      }

      id = R.id.related;
      SearchRelatedView related = ViewBindings.findChildViewById(rootView, id);
      if (related == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view error.
      return new ActivitySearchBinding((ConstraintLayout) rootView, container, discover, history,
          hotKeys, related, scrollView);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName
    // expands it to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
