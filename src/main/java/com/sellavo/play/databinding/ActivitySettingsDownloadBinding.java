/*
 * Binds R.layout.activity_settings_download to seven required views under a ScrollView root: two
 * KipoTextViews, three platform Switches, one InterceptSwitch and one ConstraintLayout. inflate
 * builds the tree and passes its root to bind. bind looks up each id in a fixed order and either
 * returns an instance holding all seven or throws naming the first one absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.InterceptSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsDownloadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final KipoTextView autoDeleteFile;

  /**
   * android.widget.Switch, as are autoDownloadUpdate and wifiSwitch. The assignment in bind casts
   * the found view, so another class under this id throws ClassCastException.
   */
  @NonNull
  public final Switch autoDeleteFileSwitch;

  @NonNull
  public final ConstraintLayout autoDeleteSwitchGroup;

  @NonNull
  public final Switch autoDownloadUpdate;

  @NonNull
  public final KipoTextView downloadDirectory;

  /**
   * Typed as InterceptSwitch rather than Switch, so the view under progress_switch must be that
   * class or a subclass of it.
   */
  @NonNull
  public final InterceptSwitch progressSwitch;

  @NonNull
  public final Switch wifiSwitch;

  private ActivitySettingsDownloadBinding(@NonNull ScrollView rootView,
      @NonNull KipoTextView autoDeleteFile, @NonNull Switch autoDeleteFileSwitch,
      @NonNull ConstraintLayout autoDeleteSwitchGroup, @NonNull Switch autoDownloadUpdate,
      @NonNull KipoTextView downloadDirectory, @NonNull InterceptSwitch progressSwitch,
      @NonNull Switch wifiSwitch) {
    this.rootView = rootView;
    this.autoDeleteFile = autoDeleteFile;
    this.autoDeleteFileSwitch = autoDeleteFileSwitch;
    this.autoDeleteSwitchGroup = autoDeleteSwitchGroup;
    this.autoDownloadUpdate = autoDownloadUpdate;
    this.downloadDirectory = downloadDirectory;
    this.progressSwitch = progressSwitch;
    this.wifiSwitch = wifiSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the ScrollView root that bind casts, while parent still
    // supplies matching LayoutParams. parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_settings_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // autoDeleteFile is checked before downloadDirectory, so if both are missing the message
      // names the auto_delete_file id.
      id = R.id.auto_delete_file;
      KipoTextView autoDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteFile == null) {
        break missingId;
      }

      id = R.id.auto_delete_file_switch;
      Switch autoDeleteFileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteFileSwitch == null) {
        break missingId;
      }

      id = R.id.auto_delete_switch_group;
      ConstraintLayout autoDeleteSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteSwitchGroup == null) {
        break missingId;
      }

      id = R.id.auto_download_update;
      Switch autoDownloadUpdate = ViewBindings.findChildViewById(rootView, id);
      if (autoDownloadUpdate == null) {
        break missingId;
      }

      id = R.id.download_directory;
      KipoTextView downloadDirectory = ViewBindings.findChildViewById(rootView, id);
      if (downloadDirectory == null) {
        break missingId;
      }

      id = R.id.progress_switch;
      InterceptSwitch progressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (progressSwitch == null) {
        break missingId;
      }

      id = R.id.wifi_switch;
      Switch wifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wifiSwitch == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a ScrollView.
      return new ActivitySettingsDownloadBinding((ScrollView) rootView, autoDeleteFile,
          autoDeleteFileSwitch, autoDeleteSwitchGroup, autoDownloadUpdate, downloadDirectory,
          progressSwitch, wifiSwitch);
    }
    // id holds the lookup that failed, and getResourceName expands it to the package:type/entry
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
