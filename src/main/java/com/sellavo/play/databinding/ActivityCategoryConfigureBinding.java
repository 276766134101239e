/*
 * Binds the category configure layout: a LinearLayout root containing a PagerTabLayout and a
 * ViewPager2. inflate inflates the layout and passes the root to bind. bind fetches both views by
 * id and returns a binding only when both exist, otherwise throwing with the name of the first
 * missing view.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.PagerTabLayout;
import com.sellavo.play.R;

public final class ActivityCategoryConfigureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityCategoryConfigureBinding(@NonNull LinearLayout rootView,
      @NonNull PagerTabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the root off parent while using its layout params; addView runs only when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_category_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryConfigureBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // tab_layout is looked up before viewpager, so a layout missing both reports tab_layout.
    missingId: {
      id = R.id.tab_layout;
      PagerTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityCategoryConfigureBinding((LinearLayout) rootView, tabLayout, viewpager);
    }
    // getResourceName maps the id left by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
