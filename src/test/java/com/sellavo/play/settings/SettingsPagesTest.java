/*
 * Robolectric tests walk the settings pages as a user would, each opened through Screens.open from
 * the screen before it. Each test changes one control and then checks where the choice lands: a
 * KVUtils key, AppCompatDelegate's night mode, LanguageHelper, or a request in the stub server's
 * log. Night mode, the theme key and the saved language are process-wide, so the tests that change
 * them set them back at the end. mainAfter and chooseLanguage replay the app's restart from the
 * splash screen to the main screen.
 */
package com.sellavo.play.settings;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.dialog.ServicePrivacyDialog;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.settings.SettingsActivity;
import com.sellavo.play.ui.settings.dark.SettingsDarkActivity;
import com.sellavo.play.ui.settings.download.SettingsDownloadActivity;
import com.sellavo.play.ui.settings.download.log.DownloadLogDialog;
import com.sellavo.play.ui.settings.general.SettingsGeneralActivity;
import com.sellavo.play.ui.settings.language.SettingsLanguageActivity;
import com.sellavo.play.ui.settings.message.SettingsMessageActivity;
import com.sellavo.play.ui.settings.permission.SettingsPermissionActivity;
import com.sellavo.play.ui.settings.privacy.SettingsPrivacyActivity;
import com.sellavo.play.ui.settings.video.SettingsVideoActivity;
import com.sellavo.play.ui.splash.SplashActivity;
import com.sellavo.play.view.MainBottomView;

import app.language.LanguageHelper;
import app.mine.MineFragment;
import app.navigation.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubs.server.BackendServer;

/**
 * The settings pages, each opened from the settings screen as a user would, and what each one
 * sets: local switches, switches kept by the backend, language, dark mode, video autoplay.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    private SettingsActivity openSettings() {
        // Every test that uses this helper enters settings through the app's route, so the intent
        // check in Screens runs every time.
        return Screens.open(SettingsActivity.class, Navigator::openSettings);
    }

    @Test
    public void settingsShowTheVersionTheRequestsSend() {
        // The version label is expected to match the version the requests report.
        assertTrue(texts(openSettings().getWindow().getDecorView()).contains("v1.1.6.17"));
    }

    @Test
    public void darkModeFromSettingsAppliesIsKeptAndDrawsLightText() {
        SettingsActivity settings = openSettings();
        SettingsDarkActivity dark = Screens.open(SettingsDarkActivity.class,
                () -> settings.findViewById(R.id.dark).performClick());
        // Tapping the dark row changes the process-wide night mode straight away and stores it.
        dark.findViewById(R.id.dark).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The default of -1 makes a missing key fail the check, because it is not a valid night
        // mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, KVUtils.get().getInt("app_theme_type", -1));
        // Settings opened again in the dark draws its row titles light.
        TextView title = openSettings().findViewById(R.id.general).findViewById(R.id.title);
        // A luminance above 0.6 means the title is drawn in a light color.
        assertTrue(Color.luminance(title.getCurrentTextColor()) > 0.6f);
        // The dark page is still running, so the light choice is made on it directly.
        dark.findViewById(R.id.light).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The night mode is process-wide; later tests start from the default again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        KVUtils.get().remove("app_theme_type");
    }

    /** Splash to main screen as a start runs: the first start asks for the privacy agreement. */
    private static MainActivity mainAfter(ActivityController<SplashActivity> splash, boolean firstStart) {
        Application app = RuntimeEnvironment.getApplication();
        if (firstStart) {
            // Only on a first start does the splash screen show the privacy dialog. Confirming it
            // lets the start go on.
            idleUntil(() -> findFragment(splash.get(), ServicePrivacyDialog.class) != null);
            findFragment(splash.get(), ServicePrivacyDialog.class).requireDialog().findViewById(R.id.confirm).performClick();
        }
        // peekNextStartedActivity leaves the intent in the queue, so Screens.started can take it
        // on the next line.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.started(MainActivity.class)).setup().get();
        idle();
        // The splash has finished: Android ends it, else a later night-mode change would recreate it.
        splash.destroy();
        return main;
    }

    /** Me, Settings, General, Language, then the row: the app restarts at the splash. */
    private static MainActivity chooseLanguage(MainActivity main, int row) {
        MainBottomView bottom = main.findViewById(R.id.bottom_view);
        // Child 3 of the bottom bar is the Me tab.
        bottom.getChildAt(3).performClick();
        idle();
        SettingsActivity settings = Screens.open(SettingsActivity.class,
                () -> findFragment(main, MineFragment.class).requireView().findViewById(R.id.settings).performClick());
        SettingsGeneralActivity general = Screens.open(SettingsGeneralActivity.class,
                () -> settings.findViewById(R.id.general).performClick());
        SettingsLanguageActivity language = Screens.open(SettingsLanguageActivity.class,
                () -> general.findViewById(R.id.language).performClick());
        // The row's tap saves the language and restarts the app at the splash screen.
        language.findViewById(row).performClick();
        idle();
        // The restarted splash is not a first start, so no privacy dialog is waited for.
        return mainAfter(Robolectric.buildActivity(SplashActivity.class, Screens.started(SplashActivity.class)).setup(), false);
    }

    @Test
    public void chineseChosenInSettingsShowsInTheBottomTabsAfterTheRestart() {
        // Storage granted, as on a device where the start's storage request was answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mainAfter(Robolectric.buildActivity(SplashActivity.class).setup(), true);
        main = chooseLanguage(main, R.id.traditional);
        // Choosing the traditional row saves language type 3.
        assertEquals(3, LanguageHelper.getInstance().getSavedLanguageType());
        // After the restart the bottom tabs show Traditional Chinese labels, in tab order.
        assertEquals(Arrays.asList("首頁", "發現", "訊息", "我的"), texts(main.findViewById(R.id.bottom_view)));
        main = chooseLanguage(main, R.id.simplified);
        assertEquals(Arrays.asList("首页", "发现", "消息", "我的"), texts(main.findViewById(R.id.bottom_view)));
        // Back to following the system, so later tests read the default strings.
        LanguageHelper.getInstance().setLanguage(0);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void firstStartOnAChineseDeviceFollowsTheSystemLanguage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mainAfter(Robolectric.buildActivity(SplashActivity.class).setup(), true);
        assertEquals(Arrays.asList("首页", "发现", "消息", "我的"), texts(main.findViewById(R.id.bottom_view)));
        // Type 0 is the saved value for following the system, as the reset in the test above also
        // uses.
        assertEquals(0, LanguageHelper.getInstance().getSavedLanguageType());
    }

    @Test
    public void videoAutoplayChoiceIsKept() {
        SettingsActivity settings = openSettings();
        SettingsGeneralActivity general = Screens.open(SettingsGeneralActivity.class,
                () -> settings.findViewById(R.id.general).performClick());
        SettingsVideoActivity video = Screens.open(SettingsVideoActivity.class,
                () -> general.findViewById(R.id.video).performClick());
        // The close-auto row stores 2 under the autoplay key. The default of 0 makes a missing key
        // fail.
        video.findViewById(R.id.close_auto).performClick();
        assertEquals(2, KVUtils.get().getInt("video_play_settings_type", 0));
        ((CompoundButton) video.findViewById(R.id.mute_play)).setChecked(false);
        idle();
        // The default of true means only a stored false can pass.
        assertFalse(KVUtils.get().getBoolean("video_play_mute", true));
    }

    @Test
    public void generalSwitchesAreKeptLocallyAndOnTheBackend() throws Exception {
        SettingsGeneralActivity general = openGeneralSignedIn();
        CompoundButton recent = general.findViewById(R.id.recent_play_switch);
        // The switch is flipped from whatever state it starts in.
        recent.setChecked(!recent.isChecked());
        // The default passed is the opposite of the expected value, so a missing key fails the
        // check.
        assertEquals(recent.isChecked(), KVUtils.get().getBoolean("settings_recent_play", !recent.isChecked()));

        CompoundButton email = general.findViewById(R.id.email_notice_switch);
        email.setChecked(!email.isChecked());
        // The email switch is saved on the backend, so the test waits for the switch request to
        // appear in the log.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.contains("a=switch")));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("c=setting&a=switch")));
    }

    @Test
    public void aGeneralSwitchThatCannotBeSavedTurnsBack() throws Exception {
        SettingsGeneralActivity general = openGeneralSignedIn();
        CompoundButton email = general.findViewById(R.id.email_notice_switch);
        boolean kept = email.isChecked();
        // Offline the save fails, so the switch shows again what the backend keeps.
        shadowOf((ConnectivityManager) general.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        email.setChecked(!kept);
        // The switch is polled until it returns to its saved value once the failed save is
        // handled.
        assertTrue(idleUntil(() -> email.isChecked() == kept));
    }

    /** Signs in, opens Settings → General and waits until the backend's switch values are shown. */
    private SettingsGeneralActivity openGeneralSignedIn() throws Exception {
        TestBackend.signIn("daniel@example.com");
        SettingsActivity settings = openSettings();
        SettingsGeneralActivity general = Screens.open(SettingsGeneralActivity.class,
                () -> settings.findViewById(R.id.general).performClick());
        // The test waits for the request that loads the switch values, then runs pending work so
        // that the response is shown before any switch is flipped.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.contains("a=common")));
        idle();
        return general;
    }

    @Test
    public void downloadSwitchesAreKept() {
        SettingsActivity settings = openSettings();
        SettingsDownloadActivity download = Screens.open(SettingsDownloadActivity.class,
                () -> settings.findViewById(R.id.download_install).performClick());
        CompoundButton wifi = download.findViewById(R.id.wifi_switch);
        boolean before = wifi.isChecked();
        wifi.setChecked(!before);
        // The setting is polled until it flips, because saving it may finish after the switch
        // changes.
        idleUntil(() -> app.common.AutoDownloadSettings.isWifiDownload() != before);
        assertEquals(!before, app.common.AutoDownloadSettings.isWifiDownload());
    }

    @Test
    public void tenTapsOpenTheDownloadLogsAndTheChosenOneIsUploaded() throws Exception {
        // A log file is written into the app's download log folder, so the dialog has one row to
        // offer.
        java.io.File dir = new java.io.File(com.m4399.download.utils.DownloadUtils.APM_LOG_DIR);
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "20261216.meta.log").toPath(), "download log".getBytes());
        SettingsActivity settings = openSettings();
        SettingsDownloadActivity download = Screens.open(SettingsDownloadActivity.class,
                () -> settings.findViewById(R.id.download_install).performClick());
        // Ten taps in a row on the auto-delete row open the hidden log dialog.
        for (int i = 0; i < 10; i++) {
            download.findViewById(R.id.auto_delete_switch_group).performClick();
        }
        idle();
        DownloadLogDialog dialog = com.sellavo.play.TestBackend.findFragment(download, DownloadLogDialog.class);
        org.junit.Assert.assertNotNull("ten quick taps open the download logs", dialog);
        android.view.View root = dialog.requireDialog().getWindow().getDecorView();
        // Nothing chosen yet: confirming sends nothing and the dialog stays.
        root.findViewById(R.id.confirm_button).performClick();
        idle();
        assertTrue(dialog.isAdded());
        // Row 0 is the log file written above.
        com.sellavo.play.message.MainTabs.row(root, 0).performClick();
        idle();
        root.findViewById(R.id.confirm_button).performClick();
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.contains("a=uploadlog")));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("a=uploadlog")));
    }

    @Test
    public void messageSwitchesAreKeptOnTheBackend() throws Exception {
        TestBackend.signIn("daniel@example.com");
        SettingsMessageActivity messages = Screens.open(SettingsMessageActivity.class, Navigator::openMessageSettings);
        // The test waits until the message settings have been fetched, then runs pending work so
        // they are drawn before the switch is read.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.contains("a=config")));
        idle();
        CompoundButton point = messages.findViewById(R.id.point_switch);
        assertTrue("the red dot reminder starts on, as the backend keeps it", point.isChecked());
        point.setChecked(false);
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.contains("a=setconfig")));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("a=setconfig")));
    }

    @Test
    public void aSecondMessageSwitchChangeIsKeptOnTheScreen() throws Exception {
        TestBackend.signIn("daniel@example.com");
        SettingsMessageActivity messages = Screens.open(SettingsMessageActivity.class, Navigator::openMessageSettings);
        // The screen's view model is read directly, and its config must have arrived before the
        // switch is touched.
        idleUntil(() -> messages.viewModel.getConfigLiveData().getValue() != null);
        CompoundButton point = messages.findViewById(R.id.point_switch);
        point.setChecked(false);
        // Turning the switch off stores a red reminder value of 0 in the screen's config.
        assertTrue(idleUntil(() -> messages.viewModel.getConfigLiveData().getValue().getRedRemind() == 0));
        point.setChecked(true);
        // The second change is also kept, and the value returns to 1.
        assertTrue(idleUntil(() -> messages.viewModel.getConfigLiveData().getValue().getRedRemind() == 1));
    }

    @Test
    public void privacySwitchesComeFromAndGoToTheBackend() throws Exception {
        TestBackend.signIn("daniel@example.com");
        SettingsPrivacyActivity privacy = Screens.open(SettingsPrivacyActivity.class, Navigator::toPrivacySetting);
        // The test waits for the privacy values from the backend before reading the switch.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.contains("a=privacy")));
        idle();
        CompoundButton sex = privacy.findViewById(R.id.sex_switch);
        // The backend keeps this switch on, so it starts checked.
        assertTrue(sex.isChecked());
        sex.setChecked(false);
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.contains("c=setting&a=switch")));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("c=setting&a=switch")));
    }

    @Test
    public void permissionPageShowsWhatIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera permission is granted before the page opens, so the page reads it as granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SettingsActivity settings = openSettings();
        SettingsPermissionActivity permission = Screens.open(SettingsPermissionActivity.class,
                () -> settings.findViewById(R.id.permission).performClick());
        // The camera row shows the granted label because of the grant above.
        assertTrue(texts(permission.findViewById(R.id.camera)).contains(app.getString(R.string.settings_permission_authorized)));
    }
}
