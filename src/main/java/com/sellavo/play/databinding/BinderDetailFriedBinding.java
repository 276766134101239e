/*
 * Binds the binder_detail_fried layout, a LinearLayout root with an arrow image, a content text
 * and an icon image. bind looks up the three child ids in order and throws naming the first
 * missing one. The friedParent field holds the root view itself rather than a looked-up child.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;

public final class BinderDetailFriedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView friedArrow;

  @NonNull
  public final TextView friedContent;

  @NonNull
  public final ImageView friedIcon;

  /**
   * Points to the same object as rootView, assigned in bind without any id lookup.
   */
  @NonNull
  public final LinearLayout friedParent;

  /**
   * rootView and friedParent receive the same view from bind, so both parameters refer to one
   * LinearLayout.
   */
  private BinderDetailFriedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView friedArrow, @NonNull TextView friedContent,
      @NonNull ImageView friedIcon, @NonNull LinearLayout friedParent) {
    this.rootView = rootView;
    this.friedArrow = friedArrow;
    this.friedContent = friedContent;
    this.friedIcon = friedIcon;
    this.friedParent = friedParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderDetailFriedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderDetailFriedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.binder_detail_fried, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderDetailFriedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only three ids are searched; friedParent cannot be reported missing because it is never
      // looked up.
      id = R.id.fried_arrow;
      ImageView friedArrow = ViewBindings.findChildViewById(rootView, id);
      if (friedArrow == null) {
        break missingId;
      }

      id = R.id.fried_content;
      TextView friedContent = ViewBindings.findChildViewById(rootView, id);
      if (friedContent == null) {
        break missingId;
      }

      id = R.id.fried_icon;
      ImageView friedIcon = ViewBindings.findChildViewById(rootView, id);
      if (friedIcon == null) {
        break missingId;
      }

      // The root is reused as friedParent; if the root is not a LinearLayout, this cast throws
      // ClassCastException before the constructor runs.
      LinearLayout friedParent = (LinearLayout) rootView;

      return new BinderDetailFriedBinding((LinearLayout) rootView, friedArrow, friedContent,
          friedIcon, friedParent);
    }
    // Names the failing id, e.g. one ending in id/fried_icon, through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
