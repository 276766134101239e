/*
 * Binds the fragment_home_about layout, a scrolling root with five required IconView children.
 * inflate creates the tree and passes it to bind. bind checks each child in turn and builds the
 * holder only once all five are found, after which getRoot returns the scroll view.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.view.IconView;

public final class FragmentHomeAboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconView duration;

  @NonNull
  public final IconView gameNum;

  @NonNull
  public final IconView joinTime;

  @NonNull
  public final IconView region;

  @NonNull
  public final IconView sex;

  /**
   * Every argument comes from bind after its null check, so each field stays non-null for the
   * holder's lifetime.
   */
  private FragmentHomeAboutBinding(@NonNull NestedScrollView rootView,
      @NonNull IconView duration, @NonNull IconView gameNum, @NonNull IconView joinTime,
      @NonNull IconView region, @NonNull IconView sex) {
    this.rootView = rootView;
    this.duration = duration;
    this.gameNum = gameNum;
    this.joinTime = joinTime;
    this.region = region;
    this.sex = sex;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. The manual
    // addView below then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order: duration, gameNum, joinTime, region, sex. If both region and sex
    // are missing, id still holds R.id.region when the block exits, so only region is named in the
    // error.
    missingId: {
      id = R.id.duration;
      IconView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.game_num;
      IconView gameNum = ViewBindings.findChildViewById(rootView, id);
      if (gameNum == null) {
        break missingId;
      }

      id = R.id.join_time;
      IconView joinTime = ViewBindings.findChildViewById(rootView, id);
      if (joinTime == null) {
        break missingId;
      }

      id = R.id.region;
      IconView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.sex;
      IconView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      return new FragmentHomeAboutBinding((NestedScrollView) rootView, duration, gameNum, joinTime,
          region, sex);
    }
    // getResourceName turns the numeric id into its full package:id/name string, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
