/*
 * Binds R.layout.activity_settings to typed references for sixteen required child views under a
 * ScrollView root: nine MenuViews, three LinearLayouts and four KipoTextViews. inflate builds the
 * tree and hands its root to bind. bind looks each id up in a fixed order and either returns an
 * instance whose final fields hold them all, or throws naming the first one missing. Because every
 * field is required, the layout must contain each of the sixteen ids, including both login and
 * logout.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.MenuView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ScrollView; bind casts the given view to that type, so another
   * root class fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each MenuView field receives the lookup result cast to MenuView, so a different view class
   * under that id fails with ClassCastException inside bind.
   */
  @NonNull
  public final MenuView about;

  @NonNull
  public final LinearLayout accountSecurity;

  @NonNull
  public final MenuView blocklist;

  @NonNull
  public final MenuView clearCache;

  @NonNull
  public final MenuView dark;

  @NonNull
  public final MenuView downloadInstall;

  @NonNull
  public final LinearLayout editInfo;

  @NonNull
  public final MenuView general;

  @NonNull
  public final KipoTextView login;

  @NonNull
  public final KipoTextView logout;

  @NonNull
  public final KipoTextView newFlag;

  @NonNull
  public final MenuView permission;

  @NonNull
  public final MenuView privacy;

  @NonNull
  public final MenuView protocol;

  @NonNull
  public final LinearLayout version;

  @NonNull
  public final KipoTextView versionName;

  private ActivitySettingsBinding(@NonNull ScrollView rootView, @NonNull MenuView about,
      @NonNull LinearLayout accountSecurity, @NonNull MenuView blocklist,
      @NonNull MenuView clearCache, @NonNull MenuView dark, @NonNull MenuView downloadInstall,
      @NonNull LinearLayout editInfo, @NonNull MenuView general, @NonNull KipoTextView login,
      @NonNull KipoTextView logout, @NonNull KipoTextView newFlag, @NonNull MenuView permission,
      @NonNull MenuView privacy, @NonNull MenuView protocol, @NonNull LinearLayout version,
      @NonNull KipoTextView versionName) {
    this.rootView = rootView;
    this.about = about;
    this.accountSecurity = accountSecurity;
    this.blocklist = blocklist;
    this.clearCache = clearCache;
    this.dark = dark;
    this.downloadInstall = downloadInstall;
    this.editInfo = editInfo;
    this.general = general;
    this.login = login;
    this.logout = logout;
    this.newFlag = newFlag;
    this.permission = permission;
    this.privacy = privacy;
    this.protocol = protocol;
    this.version = version;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the returned root carries no
    // LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the ScrollView root that bind casts, while parent still
    // supplies matching LayoutParams; the attach is done by hand below. parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // about is checked first, so a tree lacking both about and logout reports about; once about
      // is added, binding again would report logout.
      id = R.id.about;
      MenuView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.account_security;
      LinearLayout accountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurity == null) {
        break missingId;
      }

      id = R.id.blocklist;
      MenuView blocklist = ViewBindings.findChildViewById(rootView, id);
      if (blocklist == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      MenuView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.dark;
      MenuView dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }

      id = R.id.download_install;
      MenuView downloadInstall = ViewBindings.findChildViewById(rootView, id);
      if (downloadInstall == null) {
        break missingId;
      }

      id = R.id.edit_info;
      LinearLayout editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.general;
      MenuView general = ViewBindings.findChildViewById(rootView, id);
      if (general == null) {
        break missingId;
      }

      // login and logout are looked up separately and both are required, so a layout carrying only
      // one of them makes bind throw.
      id = R.id.login;
      KipoTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logout;
      KipoTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.new_flag;
      KipoTextView newFlag = ViewBindings.findChildViewById(rootView, id);
      if (newFlag == null) {
        break missingId;
      }

      id = R.id.permission;
      MenuView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.privacy;
      MenuView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.protocol;
      MenuView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.version;
      LinearLayout version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_name;
      KipoTextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a ScrollView.
      return new ActivitySettingsBinding((ScrollView) rootView, about, accountSecurity, blocklist,
          clearCache, dark, downloadInstall, editInfo, general, login, logout, newFlag, permission,
          privacy, protocol, version, versionName);
    }
    // id keeps the value set just before the failing break, and getResourceName expands it to the
    // package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
