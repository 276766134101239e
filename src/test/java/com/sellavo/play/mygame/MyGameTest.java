package com.sellavo.play.mygame;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static com.sellavo.play.order.Pages.find;
import static com.sellavo.play.order.Pages.next;
import static com.sellavo.play.order.Pages.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;

import com.sellavo.play.AppConfig;
import com.sellavo.play.GameUpgradeManager;
import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.model.entity.download.DownloadBean;
import app.mygame.installed.InstalledFragment;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.mygame.MyGameActivity;
import com.sellavo.play.ui.mygame.subscribe.SubscribeFragment;
import com.sellavo.play.ui.mygame.upgrade.UpgradeFragment;
import com.sellavo.play.ui.mygame.ignored.IgnoredUpgradeActivity;
import com.sellavo.play.view.download.BaseDownloadView;
import com.sellavo.play.view.download.DownloadButton;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.StorageManager;
import com.m4399.framework.manager.storage.StorageVolume;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import push.PushHelper;
import stubs.server.BackendServer;

/**
 * My games: installed games checked for updates against the stand-in, an update downloaded and
 * handed to the package installer, the installed list and reservations, each a tab of the page the
 * app opens from the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGameTest {

    private BackendServer server;
    private Application app;

    @Before
    public void pointAppAtBackend() throws Exception {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The upgrade manager lives as long as the process and holds a view model of the
        // application; each test has a new application, so it starts again.
        Field instance = GameUpgradeManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The device on Wi-Fi, where downloads start without asking about mobile data. */
    static void onWifi(Application app) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Room on the device's storage for the packages. */
    static void withFreeSpace(Application app) {
        ShadowStatFs.registerStats(app.getCacheDir(), 1_000_000, 1_000_000, 1_000_000);
        for (File dir : app.getExternalFilesDirs(null)) {
            ShadowStatFs.registerStats(dir, 1_000_000, 1_000_000, 1_000_000);
        }
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000);
        // The download manager finds its volumes once per process, in the first test's folders.
        for (StorageVolume volume : StorageManager.getStorageVolumes()) {
            ShadowStatFs.registerStats(volume.getPath(), 1_000_000, 1_000_000, 1_000_000);
        }
    }

    /** Puts a game on the device as the package installer would. */
    static void install(Application app, String packageName, long versionCode, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.setLongVersionCode(versionCode);
        info.versionName = versionName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The download button of the list row showing the title. */
    static BaseDownloadView downloadButton(View list, String title) {
        View row = row(list, title);
        return row == null ? null : find(row, BaseDownloadView.class);
    }

    /** The child of the first list under the view (a row, or a pager's page) that shows the text. */
    static View row(View list, String text) {
        RecyclerView rows = find(list, RecyclerView.class);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Signs in on Wi-Fi with room for packages, puts an older build of the game on the device and
     * opens My games → updates; returns the download button of the game's row.
     */
    static BaseDownloadView updateButton(Application app, String packageName, String title) throws Exception {
        TestBackend.signIn("daniel@example.com");
        TestBackend.loadSettings();
        onWifi(app);
        withFreeSpace(app);
        install(app, packageName, 100, "1.0.0");
        Navigator.openMyGameTab(0, "mine", false);
        MyGameActivity page = next(app, MyGameActivity.class);
        // The update check first waits up to ten seconds for the push client id.
        assertTrue(idleUntil(() -> screen(page).contains(title)) || idleUntil(() -> screen(page).contains(title)));
        return downloadButton(page.getWindow().getDecorView(), title);
    }

    /** Ignores the game's update from its row, confirms, and waits until the row is gone. */
    private static void ignore(MyGameActivity page, RecyclerView updates, String title) {
        row(updates, title).findViewById(R.id.ignore).performClick();
        idleUntil(() -> findFragment(page, SimpleDialog.class) != null);
        findFragment(page, SimpleDialog.class).requireDialog().findViewById(R.id.right_button).performClick();
        assertTrue(idleUntil(() -> !screen(page).contains(title)));
    }

    @Test
    public void updateIsListedAndCanBeIgnored() throws Exception {
        install(app, "com.example.starharbor", 100, "2.0.0");
        install(app, "com.example.lanternmaze", 999, "9.9.9");
        Navigator.openMyGameTab(0, "mine", false);
        MyGameActivity page = next(app, MyGameActivity.class);
        // The update check first waits up to ten seconds for the push client id.
        assertTrue(idleUntil(() -> screen(page).contains("Star Harbor")) || idleUntil(() -> screen(page).contains("Star Harbor")));
        // The game installed at the stand-in's version has no update.
        assertFalse(screen(page).contains("Lantern Maze"));

        RecyclerView updates = findFragment(page, UpgradeFragment.class).getRecyclerView();
        ignore(page, updates, "Star Harbor");

        // The footer names the ignored updates, counts the one there is and opens their list.
        View footer = row(updates, app.getString(R.string.title_activity_ignored_upgrade));
        assertTrue(screen(page), footer != null && texts(footer).contains("1"));
        footer.performClick();
        IgnoredUpgradeActivity ignored = next(app, IgnoredUpgradeActivity.class);
        assertTrue(idleUntil(() -> screen(ignored).contains("Star Harbor")));
    }

    @Test
    public void startChecksForUpdatesOnceAndListsEachGameOnce() throws Exception {
        TestBackend.signIn("daniel@example.com");
        TestBackend.loadSettings();
        onWifi(app);
        withFreeSpace(app);
        install(app, "com.example.starharbor", 100, "2.0.0");
        install(app, "com.example.neondrift", 100, "1.0.0");
        long before = server.requests().stream().filter(r -> r.contains("a=GameUpdate")).count();
        // The app's start (the splash starts push, whose client id the check sends); the
        // auto-download scheduler starts with the main screen and asks for the reserved games.
        PushHelper.init(app);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(idleUntil(() -> server.requests().toString().contains("a=needdown")));
        idle();
        // One check, so each update is listed once: shown, or set aside while it auto-downloads.
        assertEquals(before + 1, server.requests().stream().filter(r -> r.contains("a=GameUpdate")).count());
        List<DownloadBean> updates = new ArrayList<>(GameUpgradeManager.getInstance().getIgnoredBeans());
        updates.addAll(GameUpgradeManager.getInstance().getUpgradeList());
        assertEquals(2, updates.size());
    }

    @Test
    public void checksArrivingTogetherListEachGameOnceAndAnUnignoredGameComesBack() throws Exception {
        TestBackend.signIn("daniel@example.com");
        TestBackend.loadSettings();
        onWifi(app);
        withFreeSpace(app);
        // The start finds no games, so its update check waits for the Updates page.
        PushHelper.init(app);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(idleUntil(() -> server.requests().toString().contains("a=needdown")));
        install(app, "com.example.starharbor", 100, "2.0.0");
        install(app, "com.example.neondrift", 100, "1.0.0");
        install(app, "com.example.lanternmaze", 999, "9.9.9");
        install(app, "com.example.wordorchard", 360, "3.6.0");
        Navigator.openMyGameTab(0, "mine", false);
        MyGameActivity page = next(app, MyGameActivity.class);
        // The page, its pending refresh and the download scheduler each ask for the updates.
        assertTrue(idleUntil(() -> screen(page).contains("Star Harbor")) || idleUntil(() -> screen(page).contains("Star Harbor")));
        idleUntil(() -> server.requests().stream().filter(r -> r.contains("a=GameUpdate")).count() >= 3);
        idle();
        // The update-all row counts the listed updates: two, not each twice.
        RecyclerView updates = findFragment(page, UpgradeFragment.class).getRecyclerView();
        assertTrue(texts(updates).toString(), texts(updates).contains("(2)"));

        ignore(page, updates, "Star Harbor");
        row(updates, app.getString(R.string.title_activity_ignored_upgrade)).performClick();
        IgnoredUpgradeActivity ignored = next(app, IgnoredUpgradeActivity.class);
        assertTrue(idleUntil(() -> screen(ignored).contains("Star Harbor")));
        // Taking the one ignored game back closes the page and lists it again.
        row(ignored.getWindow().getDecorView(), "Star Harbor").findViewById(R.id.ignore).performClick();
        assertTrue(idleUntil(ignored::isFinishing));
        assertTrue(idleUntil(() -> screen(page).contains("Star Harbor")));
        assertTrue(texts(updates).contains("(2)"));
        // The ignored count under the list goes away with nothing ignored.
        View footer = updates.findViewById(R.id.font);
        assertTrue(screen(page), footer == null || !footer.isShown());
    }

    /** A signed-in user with settings loaded, Star Harbor 2.0.0 installed and push started. */
    private void signedInWithAnOldStarHarbor() throws Exception {
        TestBackend.signIn("daniel@example.com");
        TestBackend.loadSettings();
        install(app, "com.example.starharbor", 100, "2.0.0");
        PushHelper.init(app);
    }

    @Test
    public void listHandedToThePageStaysWholeWhenTheNextCheckComesBack() throws Exception {
        signedInWithAnOldStarHarbor();
        LiveData<List<DownloadBean>> updates = GameUpgradeManager.getInstance().getIgnoredLiveData();
        GameUpgradeManager.getInstance().refresh();
        // The update check first waits up to ten seconds for the push client id.
        assertTrue(idleUntil(() -> updates.getValue() != null && !updates.getValue().isEmpty())
                || idleUntil(() -> updates.getValue() != null && !updates.getValue().isEmpty()));
        List<DownloadBean> shown = updates.getValue();
        assertEquals(1, shown.size());
        // The game is brought up to date, so the next check has no update for it.
        install(app, "com.example.starharbor", 999, "9.9.9");
        GameUpgradeManager.getInstance().refresh();
        assertTrue(idleUntil(() -> updates.getValue().isEmpty()));
        // What the page was handed before is not emptied under it by the second answer.
        assertEquals(1, shown.size());
    }

    /** A download button on a plain page, bound to the installed game. */
    private DownloadButton buttonFor(String packageName) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadButton button = new DownloadButton(page, null);
        page.setContentView(button);
        DownloadBean bean = new DownloadBean();
        bean.setPackageName(packageName);
        bean.setStatus(1);
        button.bindBean(bean);
        return button;
    }

    @Test
    public void buttonShownBeforeTheUpdateCheckOffersTheUpdateOnceItComesBack() throws Exception {
        signedInWithAnOldStarHarbor();
        DownloadButton button = buttonFor("com.example.starharbor");
        assertEquals(app.getString(R.string.game_download_status_play), button.statusView.getText().toString());
        GameUpgradeManager.getInstance().refresh();
        String upgrade = app.getString(R.string.game_download_status_upgr);
        assertTrue(idleUntil(() -> upgrade.equals(button.statusView.getText().toString())));
    }

    @Test
    public void installedGameWithoutItsFileOffersPlayWhenNoUpdateIsDue() {
        install(app, "com.example.wordorchard", 360, "3.6.0");
        DownloadButton button = buttonFor("com.example.wordorchard");
        button.onInstalledAndNoFile(null);
        assertEquals(app.getString(R.string.game_download_status_play), button.statusView.getText().toString());
    }

    @Test
    public void upgradeDownloadsThePackageAndOffersTheInstall() throws Exception {
        BaseDownloadView button = updateButton(app, "com.example.neondrift", "Neon Drift");
        button.getClickView().performClick();
        DownloadModel download = DownloadManager.getInstance().getDownloadInfo("com.example.neondrift");
        assertNotNull(download);
        // The manager fetches the whole file from the stand-in.
        assertTrue(idleUntil(() -> download.getStatus() == 4));
        assertEquals(2621440, new File(download.getFileName()).length());
        // The user has let the app install packages (Android's unknown-sources setting).
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        BaseDownloadView installButton = button;
        installButton.getClickView().performClick();
        idle();
        // The package goes to the device's package installer through the app's file provider.
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("com.sellavo.play.fileProvider", installer.getData().getAuthority());
    }

    @Test
    public void downloadWaitsForRealNameWhileTheAgeCheckIsOn() throws Exception {
        // Until the global settings arrive the age check is on (in the China region); this user
        // has no verified name.
        AppConfig.globalSetting = null;
        AppConfig.country = "cn";
        TestBackend.signIn("ken@example.com");
        install(app, "com.example.irontactics", 100, "1.0.0");
        Navigator.openMyGameTab(0, "mine", false);
        MyGameActivity page = next(app, MyGameActivity.class);
        assertTrue(idleUntil(() -> screen(page).contains("Iron Tactics")) || idleUntil(() -> screen(page).contains("Iron Tactics")));
        downloadButton(page.getWindow().getDecorView(), "Iron Tactics").getClickView().performClick();
        assertTrue(idleUntil(() -> findFragment(page, SimpleDialog.class) != null));
        assertTrue(texts(findFragment(page, SimpleDialog.class).requireDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.real_name_download_tip)));
        assertNull(DownloadManager.getInstance().getDownloadInfo("com.example.irontactics"));
    }

    @Test
    public void installedTabListsTheGamesOnTheDevice() throws Exception {
        install(app, "com.example.wordorchard", 360, "3.6.0");
        Navigator.openMyGameTab(2, "mine", false);
        MyGameActivity page = next(app, MyGameActivity.class);
        InstalledFragment installed = findFragment(page, InstalledFragment.class);
        assertTrue(idleUntil(() -> texts(installed.requireView()).contains("Word Orchard")));
    }

    @Test
    public void reservationIsListedAndCancelled() throws Exception {
        TestBackend.signIn("tomas@example.com");
        Navigator.openMyGameTab(3, "mine", false);
        MyGameActivity page = next(app, MyGameActivity.class);
        SubscribeFragment reservations = findFragment(page, SubscribeFragment.class);
        assertTrue(idleUntil(() -> texts(reservations.requireView()).contains("Turbo Tides")));

        // Delete and select-all show in edit mode only.
        assertFalse(reservations.requireView().findViewById(R.id.delete).isShown());
        page.findViewById(R.id.edit).performClick();
        assertTrue(reservations.requireView().findViewById(R.id.select_all).isShown());
        // Deleting with nothing chosen only says so.
        reservations.requireView().findViewById(R.id.delete).performClick();
        assertEquals(app.getString(R.string.mygame_appointment_selected_empty_tip), ShadowToast.getTextOfLatestToast());
        reservations.requireView().findViewById(R.id.select_all).performClick();
        reservations.requireView().findViewById(R.id.delete).performClick();
        idleUntil(() -> findFragment(page, SimpleDialog.class) != null);
        findFragment(page, SimpleDialog.class).requireDialog().findViewById(R.id.right_button).performClick();
        assertTrue(idleUntil(() -> !texts(reservations.requireView()).contains("Turbo Tides")));
        assertTrue(server.requests().toString().contains("appointment&a=del"));
    }
}
