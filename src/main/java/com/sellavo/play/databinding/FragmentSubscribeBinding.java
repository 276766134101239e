/*
 * Binds the fragment_subscribe layout to six typed views: a segment tab bar, a ViewPager2, a
 * select-all icon, a delete label with its container, and a divider view. The inflate overloads
 * produce the view tree and pass it to bind. bind resolves each child by id in declaration order
 * and constructs the binding only after all six are found. The first missing id is turned into its
 * resource name and thrown as NullPointerException, and a non-LinearLayout root fails at the final
 * cast.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;
import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.IconView;

public final class FragmentSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView delete;

  @NonNull
  public final ConstraintLayout deleteLayout;

  /**
   * Declared as plain View, so the lookup accepts any view class carrying this id and cannot hit a
   * class mismatch.
   */
  @NonNull
  public final View line;

  @NonNull
  public final IconView selectAll;

  /**
   * The id name is tablayout, without an underscore, unlike tab_layout in the rank and search
   * result layouts, so the two are separate R.id constants.
   */
  @NonNull
  public final SegmentTabLayout tablayout;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentSubscribeBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView delete,
      @NonNull ConstraintLayout deleteLayout, @NonNull View line, @NonNull IconView selectAll,
      @NonNull SegmentTabLayout tablayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteLayout = deleteLayout;
    this.line = line;
    this.selectAll = selectAll;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result as the layout root; when attachToParent is true
    // the root is added below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // Checks run from delete through viewpager; the first null breaks out, and id then names that
    // view in the thrown message.
    missingId: {
      id = R.id.delete;
      KipoTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, any result other than null is accepted here.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.select_all;
      IconView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tablayout;
      SegmentTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All six lookups succeeded; only a root that is not a LinearLayout can still fail, with
      // ClassCastException.
      return new FragmentSubscribeBinding((LinearLayout) rootView, delete, deleteLayout, line,
          selectAll, tablayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
