/*
 * Wraps the four required child views of the activity_image_crop layout, under a ConstraintLayout
 * root, in final fields. The inflate methods create the view tree and pass its root to bind, which
 * checks each id in turn and throws on the first missing one instead of returning a partial
 * binding.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.crop.ClipViewLayout;

public final class ActivityImageCropBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the root to that type.
   */
  private final ConstraintLayout rootView;

  public final ImageButton back;

  public final ClipViewLayout image;

  public final KipoTextView save;

  public final RelativeLayout toolbar;

  private ActivityImageCropBinding(ConstraintLayout rootView, ImageButton back,
      ClipViewLayout image, KipoTextView save, RelativeLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.image = image;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityImageCropBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageCropBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflater returns the layout root, not parent; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order back, image, save, toolbar decides which id is reported when several are absent;
   * with save and toolbar both missing, the exception names save.
   */
  public static ActivityImageCropBinding bind(View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      ClipViewLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.save;
      KipoTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The view under this id is bound as a RelativeLayout, so a different class there raises
      // ClassCastException instead of the missing-view error.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityImageCropBinding((ConstraintLayout) rootView, back, image, save, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
