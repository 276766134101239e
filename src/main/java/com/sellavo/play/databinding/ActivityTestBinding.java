/*
 * Binds the views of the activity_test layout into typed, final fields so a screen can use them
 * without its own lookups. Callers go through one of the two inflate methods, which inflate the
 * layout and pass its root to bind, or they call bind directly on an already inflated root. bind
 * looks up 56 children by resource id, stops at the first absent one and throws
 * NullPointerException naming that id. Only when all 56 are present does it build the instance
 * through the private constructor. The root itself must be a ScrollView, which getRoot then
 * returns.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.ClearEditText;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.MenuView;

/**
 * Instances exist only through bind, so any binding that was returned holds a non-null reference
 * in every field; the fields are final and never reassigned.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view handed to bind, not a child looked up
   * by id.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as the app's own view class. bind assigns whatever view carries apk_extra_info to
   * this type, so a view of another class under that id fails with ClassCastException instead of
   * taking the missing-id path.
   */
  @NonNull
  public final KipoTextView apkExtraInfo;

  @NonNull
  public final MenuView appLanguage;

  @NonNull
  public final TextView areaClear;

  @NonNull
  public final TextView areaCurrent;

  @NonNull
  public final ClearEditText areaInput;

  @NonNull
  public final TextView areaModify;

  @NonNull
  public final TextView areaReset;

  @NonNull
  public final MenuView availableSpace;

  @NonNull
  public final MenuView bind;

  @NonNull
  public final MenuView bindKb;

  @NonNull
  public final MenuView buildTime;

  @NonNull
  public final MenuView categoryConfig;

  @NonNull
  public final MenuView channel;

  @NonNull
  public final MenuView cid;

  @NonNull
  public final MenuView clearDownloadDb;

  @NonNull
  public final MenuView clearGaosuInfo;

  @NonNull
  public final MenuView clearInstallRemind;

  @NonNull
  public final MenuView clearSp;

  /**
   * devEnv, otEnv and releaseEnv are held as separate fields next to envGroup, so a caller can set
   * or read a single button without searching the group.
   */
  @NonNull
  public final RadioButton devEnv;

  @NonNull
  public final MenuView deviceId;

  @NonNull
  public final MenuView dialog;

  @NonNull
  public final ClearEditText downloadUrl;

  /**
   * The group is bound by its own lookup; bind neither derives it from nor checks it against the
   * three RadioButton fields.
   */
  @NonNull
  public final RadioGroup envGroup;

  @NonNull
  public final MenuView exportLog;

  @NonNull
  public final MenuView externalBrowser;

  @NonNull
  public final TextView ipClear;

  @NonNull
  public final TextView ipCurrent;

  @NonNull
  public final ClearEditText ipInput;

  @NonNull
  public final TextView ipModify;

  @NonNull
  public final MenuView kotlinCodeTest;

  @NonNull
  public final TextView modifyDownloadUrl;

  @NonNull
  public final MenuView openHykb;

  @NonNull
  public final MenuView openNotify;

  @NonNull
  public final RadioButton otEnv;

  @NonNull
  public final MenuView popcorn;

  @NonNull
  public final RadioButton releaseEnv;

  @NonNull
  public final MenuView requestedPermission;

  @NonNull
  public final MenuView routeTest;

  @NonNull
  public final MenuView systemLanguage;

  @NonNull
  public final MenuView targetLanguage;

  @NonNull
  public final TextView test8090Game1;

  /**
   * The only plain Button in this binding; most other entries are MenuView or TextView.
   */
  @NonNull
  public final Button testGameBtn;

  @NonNull
  public final ClearEditText testGameInput;

  @NonNull
  public final MenuView testInterface;

  @NonNull
  public final MenuView testOrderDetail;

  @NonNull
  public final TextView testPokiGame1;

  @NonNull
  public final TextView testPokiGame2;

  @NonNull
  public final TextView testPokikidGame1;

  @NonNull
  public final TextView testPokikidGame2;

  @NonNull
  public final TextView testYandexGame1;

  @NonNull
  public final TextView testYandexGame2;

  @NonNull
  public final MenuView timeZone;

  @NonNull
  public final MenuView uiPaletta;

  @NonNull
  public final MenuView uiTest;

  @NonNull
  public final MenuView versionCode;

  @NonNull
  public final MenuView versionName;

  /**
   * Only assigns; it performs no checks of its own and relies on bind having rejected every null
   * before the call. Argument order matches field order, and many neighbours share a type, such as
   * the runs of MenuView and TextView. A swapped pair of same-typed arguments would therefore
   * still compile, so the order must be kept in step with bind.
   */
  private ActivityTestBinding(@NonNull ScrollView rootView, @NonNull KipoTextView apkExtraInfo,
      @NonNull MenuView appLanguage, @NonNull TextView areaClear, @NonNull TextView areaCurrent,
      @NonNull ClearEditText areaInput, @NonNull TextView areaModify, @NonNull TextView areaReset,
      @NonNull MenuView availableSpace, @NonNull MenuView bind, @NonNull MenuView bindKb,
      @NonNull MenuView buildTime, @NonNull MenuView categoryConfig, @NonNull MenuView channel,
      @NonNull MenuView cid, @NonNull MenuView clearDownloadDb, @NonNull MenuView clearGaosuInfo,
      @NonNull MenuView clearInstallRemind, @NonNull MenuView clearSp, @NonNull RadioButton devEnv,
      @NonNull MenuView deviceId, @NonNull MenuView dialog, @NonNull ClearEditText downloadUrl,
      @NonNull RadioGroup envGroup, @NonNull MenuView exportLog,
      @NonNull MenuView externalBrowser, @NonNull TextView ipClear, @NonNull TextView ipCurrent,
      @NonNull ClearEditText ipInput, @NonNull TextView ipModify,
      @NonNull MenuView kotlinCodeTest, @NonNull TextView modifyDownloadUrl,
      @NonNull MenuView openHykb, @NonNull MenuView openNotify, @NonNull RadioButton otEnv,
      @NonNull MenuView popcorn, @NonNull RadioButton releaseEnv,
      @NonNull MenuView requestedPermission, @NonNull MenuView routeTest,
      @NonNull MenuView systemLanguage, @NonNull MenuView targetLanguage,
      @NonNull TextView test8090Game1, @NonNull Button testGameBtn,
      @NonNull ClearEditText testGameInput, @NonNull MenuView testInterface,
      @NonNull MenuView testOrderDetail, @NonNull TextView testPokiGame1,
      @NonNull TextView testPokiGame2, @NonNull TextView testPokikidGame1,
      @NonNull TextView testPokikidGame2, @NonNull TextView testYandexGame1,
      @NonNull TextView testYandexGame2, @NonNull MenuView timeZone, @NonNull MenuView uiPaletta,
      @NonNull MenuView uiTest, @NonNull MenuView versionCode, @NonNull MenuView versionName) {
    this.rootView = rootView;
    this.apkExtraInfo = apkExtraInfo;
    this.appLanguage = appLanguage;
    this.areaClear = areaClear;
    this.areaCurrent = areaCurrent;
    this.areaInput = areaInput;
    this.areaModify = areaModify;
    this.areaReset = areaReset;
    this.availableSpace = availableSpace;
    this.bind = bind;
    this.bindKb = bindKb;
    this.buildTime = buildTime;
    this.categoryConfig = categoryConfig;
    this.channel = channel;
    this.cid = cid;
    this.clearDownloadDb = clearDownloadDb;
    this.clearGaosuInfo = clearGaosuInfo;
    this.clearInstallRemind = clearInstallRemind;
    this.clearSp = clearSp;
    this.devEnv = devEnv;
    this.deviceId = deviceId;
    this.dialog = dialog;
    this.downloadUrl = downloadUrl;
    this.envGroup = envGroup;
    this.exportLog = exportLog;
    this.externalBrowser = externalBrowser;
    this.ipClear = ipClear;
    this.ipCurrent = ipCurrent;
    this.ipInput = ipInput;
    this.ipModify = ipModify;
    this.kotlinCodeTest = kotlinCodeTest;
    this.modifyDownloadUrl = modifyDownloadUrl;
    this.openHykb = openHykb;
    this.openNotify = openNotify;
    this.otEnv = otEnv;
    this.popcorn = popcorn;
    this.releaseEnv = releaseEnv;
    this.requestedPermission = requestedPermission;
    this.routeTest = routeTest;
    this.systemLanguage = systemLanguage;
    this.targetLanguage = targetLanguage;
    this.test8090Game1 = test8090Game1;
    this.testGameBtn = testGameBtn;
    this.testGameInput = testGameInput;
    this.testInterface = testInterface;
    this.testOrderDetail = testOrderDetail;
    this.testPokiGame1 = testPokiGame1;
    this.testPokiGame2 = testPokiGame2;
    this.testPokikidGame1 = testPokikidGame1;
    this.testPokikidGame2 = testPokikidGame2;
    this.testYandexGame1 = testYandexGame1;
    this.testYandexGame2 = testYandexGame2;
    this.timeZone = timeZone;
    this.uiPaletta = uiPaletta;
    this.uiTest = uiTest;
    this.versionCode = versionCode;
    this.versionName = versionName;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ScrollView, which the cast in
   * bind guarantees.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that parent type. attachToRoot
    // stays false so the call returns the layout root rather than the parent, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // The view is added before bind runs, so if bind then throws, the root has already been
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root itself, so its lookups search that root's children and its
    // cast checks the layout's top-level view.
    return bind(root);
  }

  /**
   * With no parent, the root gets no layout parameters from a parent and is not attached; the
   * caller places getRoot() into the hierarchy itself.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never passed to addView.
    return inflate(inflater, null, false);
  }

  /**
   * Accepts a root that was inflated elsewhere, and is also the last step of both inflate methods.
   * A binding is returned only if every lookup succeeds and rootView is a ScrollView; otherwise
   * this method throws instead of returning.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first one missing is reported by its id.
    int id;
    // id is declared outside this labeled block so that after any break it still holds the id of
    // the lookup that failed. The only way out without a break is the return at the end, so
    // reaching the code after the block always means a view was missing.
    missingId: {
      id = R.id.apk_extra_info;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none carries the id. The generic result is checked against KipoTextView at this
      // assignment.
      KipoTextView apkExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (apkExtraInfo == null) {
        // break leaves the whole labeled block; id still equals R.id.apk_extra_info here, and that
        // is the id the error message will name.
        break missingId;
      }

      id = R.id.app_language;
      MenuView appLanguage = ViewBindings.findChildViewById(rootView, id);
      if (appLanguage == null) {
        break missingId;
      }

      id = R.id.area_clear;
      TextView areaClear = ViewBindings.findChildViewById(rootView, id);
      if (areaClear == null) {
        break missingId;
      }

      id = R.id.area_current;
      TextView areaCurrent = ViewBindings.findChildViewById(rootView, id);
      if (areaCurrent == null) {
        break missingId;
      }

      id = R.id.area_input;
      ClearEditText areaInput = ViewBindings.findChildViewById(rootView, id);
      if (areaInput == null) {
        break missingId;
      }

      id = R.id.area_modify;
      TextView areaModify = ViewBindings.findChildViewById(rootView, id);
      if (areaModify == null) {
        break missingId;
      }

      id = R.id.area_reset;
      TextView areaReset = ViewBindings.findChildViewById(rootView, id);
      if (areaReset == null) {
        break missingId;
      }

      id = R.id.available_space;
      MenuView availableSpace = ViewBindings.findChildViewById(rootView, id);
      if (availableSpace == null) {
        break missingId;
      }

      // This local shares its name with the static method. Java keeps variable and method names
      // apart, so the local does not hide the method, and the constructor call below receives this
      // MenuView.
      id = R.id.bind;
      MenuView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.bind_kb;
      MenuView bindKb = ViewBindings.findChildViewById(rootView, id);
      if (bindKb == null) {
        break missingId;
      }

      id = R.id.build_time;
      MenuView buildTime = ViewBindings.findChildViewById(rootView, id);
      if (buildTime == null) {
        break missingId;
      }

      id = R.id.category_config;
      MenuView categoryConfig = ViewBindings.findChildViewById(rootView, id);
      if (categoryConfig == null) {
        break missingId;
      }

      id = R.id.channel;
      MenuView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.cid;
      MenuView cid = ViewBindings.findChildViewById(rootView, id);
      if (cid == null) {
        break missingId;
      }

      id = R.id.clear_download_db;
      MenuView clearDownloadDb = ViewBindings.findChildViewById(rootView, id);
      if (clearDownloadDb == null) {
        break missingId;
      }

      id = R.id.clear_gaosu_info;
      MenuView clearGaosuInfo = ViewBindings.findChildViewById(rootView, id);
      if (clearGaosuInfo == null) {
        break missingId;
      }

      id = R.id.clear_install_remind;
      MenuView clearInstallRemind = ViewBindings.findChildViewById(rootView, id);
      if (clearInstallRemind == null) {
        break missingId;
      }

      id = R.id.clear_sp;
      MenuView clearSp = ViewBindings.findChildViewById(rootView, id);
      if (clearSp == null) {
        break missingId;
      }

      // Checks run in alphabetical order of field name, not in order of layout nesting, so devEnv
      // is looked up here although envGroup comes later. Example: if dev_env and version_name were
      // both absent, the break here makes dev_env the one reported.
      id = R.id.dev_env;
      RadioButton devEnv = ViewBindings.findChildViewById(rootView, id);
      if (devEnv == null) {
        break missingId;
      }

      id = R.id.device_id;
      MenuView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.dialog;
      MenuView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.download_url;
      ClearEditText downloadUrl = ViewBindings.findChildViewById(rootView, id);
      if (downloadUrl == null) {
        break missingId;
      }

      // Each lookup searches the tree on its own, so the group is found whether or not the buttons
      // looked up above are nested inside it.
      id = R.id.env_group;
      RadioGroup envGroup = ViewBindings.findChildViewById(rootView, id);
      if (envGroup == null) {
        break missingId;
      }

      id = R.id.export_log;
      MenuView exportLog = ViewBindings.findChildViewById(rootView, id);
      if (exportLog == null) {
        break missingId;
      }

      id = R.id.external_browser;
      MenuView externalBrowser = ViewBindings.findChildViewById(rootView, id);
      if (externalBrowser == null) {
        break missingId;
      }

      id = R.id.ip_clear;
      TextView ipClear = ViewBindings.findChildViewById(rootView, id);
      if (ipClear == null) {
        break missingId;
      }

      id = R.id.ip_current;
      TextView ipCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ipCurrent == null) {
        break missingId;
      }

      id = R.id.ip_input;
      ClearEditText ipInput = ViewBindings.findChildViewById(rootView, id);
      if (ipInput == null) {
        break missingId;
      }

      id = R.id.ip_modify;
      TextView ipModify = ViewBindings.findChildViewById(rootView, id);
      if (ipModify == null) {
        break missingId;
      }

      id = R.id.kotlin_code_test;
      MenuView kotlinCodeTest = ViewBindings.findChildViewById(rootView, id);
      if (kotlinCodeTest == null) {
        break missingId;
      }

      id = R.id.modify_download_url;
      TextView modifyDownloadUrl = ViewBindings.findChildViewById(rootView, id);
      if (modifyDownloadUrl == null) {
        break missingId;
      }

      id = R.id.open_hykb;
      MenuView openHykb = ViewBindings.findChildViewById(rootView, id);
      if (openHykb == null) {
        break missingId;
      }

      id = R.id.open_notify;
      MenuView openNotify = ViewBindings.findChildViewById(rootView, id);
      if (openNotify == null) {
        break missingId;
      }

      id = R.id.ot_env;
      RadioButton otEnv = ViewBindings.findChildViewById(rootView, id);
      if (otEnv == null) {
        break missingId;
      }

      id = R.id.popcorn;
      MenuView popcorn = ViewBindings.findChildViewById(rootView, id);
      if (popcorn == null) {
        break missingId;
      }

      id = R.id.release_env;
      RadioButton releaseEnv = ViewBindings.findChildViewById(rootView, id);
      if (releaseEnv == null) {
        break missingId;
      }

      id = R.id.requested_permission;
      MenuView requestedPermission = ViewBindings.findChildViewById(rootView, id);
      if (requestedPermission == null) {
        break missingId;
      }

      id = R.id.route_test;
      MenuView routeTest = ViewBindings.findChildViewById(rootView, id);
      if (routeTest == null) {
        break missingId;
      }

      id = R.id.system_language;
      MenuView systemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (systemLanguage == null) {
        break missingId;
      }

      id = R.id.target_language;
      MenuView targetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (targetLanguage == null) {
        break missingId;
      }

      id = R.id.test_8090_game_1;
      TextView test8090Game1 = ViewBindings.findChildViewById(rootView, id);
      if (test8090Game1 == null) {
        break missingId;
      }

      id = R.id.test_game_btn;
      Button testGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (testGameBtn == null) {
        break missingId;
      }

      id = R.id.test_game_input;
      ClearEditText testGameInput = ViewBindings.findChildViewById(rootView, id);
      if (testGameInput == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is written in camelCase and the field carries the same
      // name. A rename of the id in the layout must be matched here and in the field.
      id = R.id.testInterface;
      MenuView testInterface = ViewBindings.findChildViewById(rootView, id);
      if (testInterface == null) {
        break missingId;
      }

      id = R.id.testOrderDetail;
      MenuView testOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (testOrderDetail == null) {
        break missingId;
      }

      id = R.id.test_poki_game_1;
      TextView testPokiGame1 = ViewBindings.findChildViewById(rootView, id);
      if (testPokiGame1 == null) {
        break missingId;
      }

      id = R.id.test_poki_game_2;
      TextView testPokiGame2 = ViewBindings.findChildViewById(rootView, id);
      if (testPokiGame2 == null) {
        break missingId;
      }

      id = R.id.test_pokikid_game_1;
      TextView testPokikidGame1 = ViewBindings.findChildViewById(rootView, id);
      if (testPokikidGame1 == null) {
        break missingId;
      }

      id = R.id.test_pokikid_game_2;
      TextView testPokikidGame2 = ViewBindings.findChildViewById(rootView, id);
      if (testPokikidGame2 == null) {
        break missingId;
      }

      id = R.id.test_yandex_game_1;
      TextView testYandexGame1 = ViewBindings.findChildViewById(rootView, id);
      if (testYandexGame1 == null) {
        break missingId;
      }

      id = R.id.test_yandex_game_2;
      TextView testYandexGame2 = ViewBindings.findChildViewById(rootView, id);
      if (testYandexGame2 == null) {
        break missingId;
      }

      id = R.id.time_zone;
      MenuView timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) {
        break missingId;
      }

      id = R.id.ui_paletta;
      MenuView uiPaletta = ViewBindings.findChildViewById(rootView, id);
      if (uiPaletta == null) {
        break missingId;
      }

      id = R.id.ui_test;
      MenuView uiTest = ViewBindings.findChildViewById(rootView, id);
      if (uiTest == null) {
        break missingId;
      }

      id = R.id.version_code;
      MenuView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      // The last of the 56 lookups; only after it passes does control reach the constructor call.
      id = R.id.version_name;
      MenuView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The cast runs only after every child was found; a root of any other class throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityTestBinding((ScrollView) rootView, apkExtraInfo, appLanguage, areaClear,
          areaCurrent, areaInput, areaModify, areaReset, availableSpace, bind, bindKb, buildTime,
          categoryConfig, channel, cid, clearDownloadDb, clearGaosuInfo, clearInstallRemind, clearSp,
          devEnv, deviceId, dialog, downloadUrl, envGroup, exportLog, externalBrowser, ipClear,
          ipCurrent, ipInput, ipModify, kotlinCodeTest, modifyDownloadUrl, openHykb, openNotify,
          otEnv, popcorn, releaseEnv, requestedPermission, routeTest, systemLanguage,
          targetLanguage, test8090Game1, testGameBtn, testGameInput, testInterface, testOrderDetail,
          testPokiGame1, testPokiGame2, testPokikidGame1, testPokikidGame2, testYandexGame1,
          testYandexGame2, timeZone, uiPaletta, uiTest, versionCode, versionName);
    }
    // Turns the numeric id into a readable name such as "com.sellavo.play:id/version_name" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, in line with the @NonNull fields. Example: a root lacking
    // only time_zone passes the first 51 checks and breaks at the 52nd, time_zone, so the message
    // ends with the resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
