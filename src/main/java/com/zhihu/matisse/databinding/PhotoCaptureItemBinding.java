/*
 * Binds the photo_capture_item layout, whose root is a SquareFrameLayout and whose only required
 * child is the hint text view. inflate creates the tree and passes it to bind. bind either returns
 * the binding or throws with the name of the missing id.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.arch.view.KipoTextView;
import com.zhihu.matisse.ui.widget.SquareFrameLayout;

import res.Layouts;
import res.ViewIds;

public final class PhotoCaptureItemBinding implements ViewBinding {
  /**
   * bind casts the given view to SquareFrameLayout, so any other root type throws a
   * ClassCastException.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final KipoTextView hint;

  private PhotoCaptureItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull KipoTextView hint) {
    this.rootView = rootView;
    this.hint = hint;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCaptureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation. The root is added to parent only when attachToParent is true,
   * so parent must then be non-null.
   */
  @NonNull
  public static PhotoCaptureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.photo_capture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCaptureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup means the exception always names hint when it fires.
      id = ViewIds.hint;
      KipoTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new PhotoCaptureItemBinding((SquareFrameLayout) rootView, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
