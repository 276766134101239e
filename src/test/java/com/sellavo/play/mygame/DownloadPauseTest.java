package com.sellavo.play.mygame;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static com.sellavo.play.mygame.MyGameTest.downloadButton;
import static com.sellavo.play.mygame.MyGameTest.updateButton;
import static com.sellavo.play.order.Pages.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.view.View;

import app.navigation.Navigator;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.mygame.MyGameActivity;
import com.sellavo.play.ui.mygame.download.DownloadFragment;
import com.sellavo.play.view.download.BaseDownloadView;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubs.server.BackendServer;

/**
 * A running download paused and resumed, and a failed one retried, from its row in My games →
 * downloads. Its own class, as the download manager lives as long as the process.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadPauseTest {

    private BackendServer server;
    private Application app;

    @Before
    public void pointAppAtBackend() throws Exception {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The list of My games → downloads. */
    private View downloadsTab() {
        Navigator.openMyGameTab(1, "mine", false);
        MyGameActivity downloads = next(app, MyGameActivity.class);
        return findFragment(downloads, DownloadFragment.class).requireView();
    }

    @Test
    public void downloadIsPausedAndResumedFromTheDownloadsTab() throws Exception {
        server.holdDownloads(true);
        updateButton(app, "com.example.tinyharvest", "Tiny Harvest").getClickView().performClick();
        DownloadModel download = DownloadManager.getInstance().getDownloadInfo("com.example.tinyharvest");
        assertTrue(idleUntil(() -> download.getStatus() == 0));

        View list = downloadsTab();
        assertTrue(idleUntil(() -> texts(list).contains("Tiny Harvest")));
        downloadButton(list, "Tiny Harvest").getClickView().performClick();
        assertTrue(idleUntil(() -> download.getStatus() == 2));
        // Resuming continues the file to its end once the network lets it through.
        server.holdDownloads(false);
        downloadButton(list, "Tiny Harvest").getClickView().performClick();
        assertTrue(idleUntil(() -> download.getStatus() == 4));
        assertEquals(2097152, new File(download.getFileName()).length());
    }

    @Test
    public void runningDownloadShowsItsNotification() throws Exception {
        // The main screen under every page hands download changes to the app's handler.
        Robolectric.buildActivity(MainActivity.class).setup();
        server.holdDownloads(true);
        updateButton(app, "com.example.starharbor", "Star Harbor").getClickView().performClick();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertTrue(idleUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty()));
        assertEquals("KipoDownloadChannel", shadowOf(notifications).getAllNotifications().get(0).getChannelId());
        // Once the download is done, its notification goes.
        server.holdDownloads(false);
        assertTrue(idleUntil(() -> shadowOf(notifications).getAllNotifications().isEmpty()));
    }

    @Test
    public void failedDownloadIsRetriedFromTheDownloadsTab() throws Exception {
        // The connection breaks off after the first block, and the download fails.
        server.dropDownloads(true);
        BaseDownloadView update = updateButton(app, "com.example.mossgarden", "Moss Garden");
        update.getClickView().performClick();
        DownloadModel download = DownloadManager.getInstance().getDownloadInfo("com.example.mossgarden");

        View list = downloadsTab();
        assertTrue(idleUntil(() -> texts(list).contains(app.getString(R.string.game_download_status_retry))));
        assertTrue(download.getCurrentBytes() < download.getTotalBytes());
        // The update row's bar shows how far the download got.
        assertTrue(!update.progressBar.isIndeterminate() && update.progressBar.getProgress() > 0);
        // Retrying continues the file to its end once the network holds.
        server.dropDownloads(false);
        downloadButton(list, "Moss Garden").getClickView().performClick();
        assertTrue(idleUntil(() -> download.getStatus() == 4));
        assertEquals(download.getTotalBytes(), new File(download.getFileName()).length());
    }
}
