/*
 * Binds the fragment_game_info layout to typed fields. inflate builds the view tree and hands it
 * to bind. bind finds the one required child, casts the root and stores both in an immutable
 * holder whose getRoot returns the top view. The root fills two slots, so refreshLayout and
 * getRoot return the same object.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.layout.FatherRecyclerView;
import com.sellavo.play.arch.view.layout.FixDragRefreshLayout;

public final class FragmentGameInfoBinding implements ViewBinding {
  @NonNull
  private final FixDragRefreshLayout rootView;

  @NonNull
  public final FatherRecyclerView recyclerView;

  @NonNull
  public final FixDragRefreshLayout refreshLayout;

  private FragmentGameInfoBinding(@NonNull FixDragRefreshLayout rootView,
      @NonNull FatherRecyclerView recyclerView, @NonNull FixDragRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FixDragRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from parent.
    // Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      FatherRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a child, so it needs no lookup or null check. A
      // root of any other type fails the cast with ClassCastException.
      FixDragRefreshLayout refreshLayout = (FixDragRefreshLayout) rootView;

      return new FragmentGameInfoBinding((FixDragRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
