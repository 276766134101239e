/*
 * Binds the activity_settings_permission layout, exposing seven MenuView rows and one plain
 * divider View as final fields. inflate creates the view tree and calls bind. bind can also be
 * called on a view already inflated from this layout. bind resolves each child by ID in field
 * order, then builds the instance through the private constructor. It throws on the first ID that
 * has no matching view, so the returned binding always has every field set.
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

import com.sellavo.play.R;
import com.sellavo.play.arch.view.MenuView;

/**
 * 设置-权限
 */
public final class ActivitySettingsPermissionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so the cast in bind requires the layout root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuView camera;

  @NonNull
  public final MenuView cancelPermission;

  @NonNull
  public final MenuView installUnknown;

  @NonNull
  public final MenuView notifications;

  @NonNull
  public final MenuView packages;

  @NonNull
  public final View packagesDivider;

  @NonNull
  public final MenuView phoneState;

  @NonNull
  public final MenuView storage;

  /**
   * Callable only from bind, which guarantees all eight child references are non-null.
   */
  private ActivitySettingsPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MenuView camera, @NonNull MenuView cancelPermission,
      @NonNull MenuView installUnknown, @NonNull MenuView notifications,
      @NonNull MenuView packages, @NonNull View packagesDivider, @NonNull MenuView phoneState,
      @NonNull MenuView storage) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancelPermission = cancelPermission;
    this.installUnknown = installUnknown;
    this.notifications = notifications;
    this.packages = packages;
    this.packagesDivider = packagesDivider;
    this.phoneState = phoneState;
    this.storage = storage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind searches under.
    // The parent, if given, is used for layout params here and is attached to only in the next
    // step.
    View root = inflater.inflate(R.layout.activity_settings_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPermissionBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every null lookup one exit to the error code, with id recording
    // which lookup failed.
    missingId: {
      id = R.id.camera;
      MenuView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel_permission;
      MenuView cancelPermission = ViewBindings.findChildViewById(rootView, id);
      if (cancelPermission == null) {
        break missingId;
      }

      id = R.id.install_unknown;
      MenuView installUnknown = ViewBindings.findChildViewById(rootView, id);
      if (installUnknown == null) {
        break missingId;
      }

      id = R.id.notifications;
      MenuView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.packages;
      MenuView packages = ViewBindings.findChildViewById(rootView, id);
      if (packages == null) {
        break missingId;
      }

      id = R.id.packages_divider;
      // Looked up as a plain View, so any view class under packages_divider is accepted.
      View packagesDivider = ViewBindings.findChildViewById(rootView, id);
      if (packagesDivider == null) {
        break missingId;
      }

      id = R.id.phone_state;
      MenuView phoneState = ViewBindings.findChildViewById(rootView, id);
      if (phoneState == null) {
        break missingId;
      }

      id = R.id.storage;
      MenuView storage = ViewBindings.findChildViewById(rootView, id);
      if (storage == null) {
        break missingId;
      }

      // Runs only when camera through storage were all found. A root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new ActivitySettingsPermissionBinding((LinearLayout) rootView, camera, cancelPermission,
          installUnknown, notifications, packages, packagesDivider, phoneState, storage);
    }
    // If, say, camera and cancel_permission are found but install_unknown is not, id is
    // R.id.install_unknown and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
