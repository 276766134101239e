package com.sellavo.play.mygame;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static com.sellavo.play.mygame.MyGameTest.install;
import static com.sellavo.play.mygame.MyGameTest.onWifi;
import static com.sellavo.play.mygame.MyGameTest.withFreeSpace;
import static com.sellavo.play.order.Pages.find;
import static com.sellavo.play.order.Pages.next;
import static com.sellavo.play.order.Pages.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.ui.mygame.MyGameActivity;
import com.sellavo.play.ui.mygame.download.DownloadFragment;
import com.sellavo.play.view.download.BaseDownloadView;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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

    /** The download button of the list row showing the title. */
    static BaseDownloadView downloadButton(View list, String title) {
        RecyclerView rows = find(list, RecyclerView.class);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(title)) {
                return find(rows.getChildAt(i), BaseDownloadView.class);
            }
        }
        return null;
    }

    @Test
    public void downloadIsPausedAndResumedFromTheDownloadsTab() throws Exception {
        TestBackend.signIn("daniel@example.com");
        TestBackend.loadSettings();
        onWifi(app);
        withFreeSpace(app);
        install(app, "com.example.tinyharvest", 100, "1.0.0");
        server.holdDownloads(true);
        Navigator.openMyGameTab(0, "mine", false);
        MyGameActivity page = next(app, MyGameActivity.class);
        assertTrue(idleUntil(() -> screen(page).contains("Tiny Harvest")) || idleUntil(() -> screen(page).contains("Tiny Harvest")));
        downloadButton(page.getWindow().getDecorView(), "Tiny Harvest").getClickView().performClick();
        DownloadModel download = DownloadManager.getInstance().getDownloadInfo("com.example.tinyharvest");
        assertTrue(idleUntil(() -> download.getStatus() == 0));

        Navigator.openMyGameTab(1, "mine", false);
        MyGameActivity downloads = next(app, MyGameActivity.class);
        DownloadFragment list = findFragment(downloads, DownloadFragment.class);
        assertTrue(idleUntil(() -> texts(list.requireView()).contains("Tiny Harvest")));
        downloadButton(list.requireView(), "Tiny Harvest").getClickView().performClick();
        assertTrue(idleUntil(() -> download.getStatus() == 2));
        // Resuming continues the file to its end once the network lets it through.
        server.holdDownloads(false);
        downloadButton(list.requireView(), "Tiny Harvest").getClickView().performClick();
        assertTrue(idleUntil(() -> download.getStatus() == 4));
        assertEquals(2097152, new File(download.getFileName()).length());
    }

    @Test
    public void failedDownloadIsRetriedFromTheDownloadsTab() throws Exception {
        TestBackend.signIn("daniel@example.com");
        TestBackend.loadSettings();
        onWifi(app);
        withFreeSpace(app);
        install(app, "com.example.mossgarden", 100, "1.0.0");
        // The connection breaks off after the first block, and the download fails.
        server.dropDownloads(true);
        Navigator.openMyGameTab(0, "mine", false);
        MyGameActivity page = next(app, MyGameActivity.class);
        assertTrue(idleUntil(() -> screen(page).contains("Moss Garden")) || idleUntil(() -> screen(page).contains("Moss Garden")));
        downloadButton(page.getWindow().getDecorView(), "Moss Garden").getClickView().performClick();
        DownloadModel download = DownloadManager.getInstance().getDownloadInfo("com.example.mossgarden");

        Navigator.openMyGameTab(1, "mine", false);
        MyGameActivity downloads = next(app, MyGameActivity.class);
        DownloadFragment list = findFragment(downloads, DownloadFragment.class);
        assertTrue(idleUntil(() -> texts(list.requireView()).contains(app.getString(R.string.game_download_status_retry))));
        assertTrue(download.getCurrentBytes() < download.getTotalBytes());
        // Retrying continues the file to its end once the network holds.
        server.dropDownloads(false);
        downloadButton(list.requireView(), "Moss Garden").getClickView().performClick();
        assertTrue(idleUntil(() -> download.getStatus() == 4));
        assertEquals(download.getTotalBytes(), new File(download.getFileName()).length());
    }
}
