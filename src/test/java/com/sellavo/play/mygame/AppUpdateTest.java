package com.sellavo.play.mygame;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.sellavo.play.GameDownloadManager;
import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.FileUtils;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.update.dialog.UpdateDialog;
import com.m4399.download.DownloadInfoHelper;
import com.m4399.download.DownloadModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Pattern;

import stubs.server.BackendServer;

/**
 * Self-update: the main screen's popups bring the stand-in's newer build, offered in the update
 * prompt and downloaded from the stand-in. Its own class, as the update task lives as long as the
 * process.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private BackendServer server;
    private Application app;

    @Before
    public void pointAppAtBackend() throws Exception {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // The file provider keeps the folders it found for the process; each test has new ones.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void mainScreenOffersTheNewBuildAndDownloadsIt() throws Exception {
        server.offerAppUpdate();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's popups bring the update check with them.
        assertTrue(idleUntil(() -> findFragment(main, UpdateDialog.class) != null));
        UpdateDialog update = findFragment(main, UpdateDialog.class);
        assertTrue(texts(update.requireDialog().getWindow().getDecorView()).contains("v1.1.7.18"));
        // On mobile data the download asks first.
        TextView button = update.requireDialog().findViewById(R.id.update);
        server.holdDownloads(true);
        button.performClick();
        idleUntil(() -> findFragment(main, SimpleDialog.class) != null);
        findFragment(main, SimpleDialog.class).requireDialog().findViewById(R.id.right_button).performClick();
        // Paused mid-way, the button offers to continue from the percent its bar has reached.
        assertTrue(idleUntil(() -> button.getText().toString().contains("%")));
        button.performClick();
        String resume = app.getString(R.string.update_continue);
        assertTrue(idleUntil(() -> button.getText().toString().matches(Pattern.quote(resume) + "[1-9][0-9]?%")));
        server.holdDownloads(false);
        button.performClick();
        assertTrue(idleUntil(() -> new File(app.getExternalCacheDir(), "kipo1.1.7.18.apk").length() == 1048576));
        assertTrue(server.requests().toString().contains("/download/app/1.1.7.18.apk"));
    }

    @Test
    public void installerOfTheRunningBuildIsDeletedWhenTheStartLoadsTheDownloads() throws Exception {
        // An earlier session downloaded the app's own build, now the running one, and left the
        // installer and its download record behind.
        File installer = new File(app.getExternalCacheDir(), "kipo-own.apk");
        Files.write(installer.toPath(), new byte[1024]);
        PackageInfo running = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(installer.getPath(), running);
        DownloadModel record = new DownloadModel();
        record.setPackageName(app.getPackageName());
        record.setDownloadUrl(server.baseUrl() + "/download/app/kipo-own.apk");
        record.setFileName(installer.getPath());
        record.setStatus(4, false);
        record.setId(DownloadInfoHelper.insertDownloadInfo(record));
        DownloadInfoHelper.updateInfo(record);
        assertTrue(idleUntil(() -> DownloadInfoHelper.loadDatabaseDownloads().stream()
                .anyMatch(download -> installer.getPath().equals(download.getFileName()))));
        // The start reads the stored downloads (as the splash screen has it done) and clears both.
        GameDownloadManager.getInstance().load();
        assertTrue(idleUntil(() -> !installer.exists()));
        assertTrue(idleUntil(() -> DownloadInfoHelper.loadDatabaseDownloads().stream()
                .noneMatch(download -> app.getPackageName().equals(download.getPackageName()))));
    }

    @Test
    public void newBuildGoesToTheInstallerThroughTheFileProvider() throws Exception {
        File apk = new File(app.getExternalCacheDir(), "kipo-new.apk");
        Files.write(apk.toPath(), new byte[1024]);
        FileUtils.installNewVersion(app, apk.getPath());
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals("com.sellavo.play.fileProvider", installer.getData().getAuthority());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
