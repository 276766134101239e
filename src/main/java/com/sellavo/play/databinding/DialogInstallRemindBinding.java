/*
 * Binds the dialog_install_remind layout: a FrameLayout root holding a close image and two
 * ViewStubs, multiple_layout and single_layout. bind resolves all three by id, and the binding
 * keeps the stubs themselves. The stubs' content is not created here; it appears only when a stub
 * is inflated.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;

public final class DialogInstallRemindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Holds the ViewStub, not its content. Inflating a stub replaces it in its parent, so this field
   * keeps pointing at the now-detached stub, and a second inflate on it fails.
   */
  @NonNull
  public final ViewStub multipleLayout;

  @NonNull
  public final ViewStub singleLayout;

  private DialogInstallRemindBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ViewStub multipleLayout, @NonNull ViewStub singleLayout) {
    this.rootView = rootView;
    this.close = close;
    this.multipleLayout = multipleLayout;
    this.singleLayout = singleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_install_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Run bind before inflating either stub. An inflated stub leaves the hierarchy, so a lookup by
    // its id would no longer return the stub.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.multiple_layout;
      ViewStub multipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleLayout == null) {
        break missingId;
      }

      id = R.id.single_layout;
      ViewStub singleLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogInstallRemindBinding((FrameLayout) rootView, close, multipleLayout,
          singleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
