package com.sellavo.play.mygame;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static com.sellavo.play.mygame.MyGameTest.onWifi;
import static com.sellavo.play.mygame.MyGameTest.withFreeSpace;
import static com.sellavo.play.order.Pages.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.navigation.Navigator;

import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.sellavo.play.GlobalNotificationManager;
import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.dialog.AddAppointmentSuccessDialog;
import com.sellavo.play.dialog.AutoSettingDialog;
import com.sellavo.play.game.GameDetailTest;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.mygame.MyGameActivity;
import com.sellavo.play.ui.mygame.subscribe.SubscribeFragment;
import com.sellavo.play.view.download.BaseDownloadView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import push.PushHelper;
import stubs.server.BackendServer;

/**
 * Reservations: a coming game reserved from its detail page with an SMS reminder, the Wi-Fi
 * auto-download switch of a reservation, and a reserved game that came out downloaded on Wi-Fi
 * when the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

    private BackendServer server;
    private Application app;

    @Before
    public void pointAppAtBackend() throws Exception {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The app-wide handler of download-button clicks lives as long as the process and holds a
        // view model of the application; each test has a new application, so it starts again.
        GlobalNotificationManager.getInstance().unregisterBus();
        Field instance = GlobalNotificationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void reservingFromTheDetailPageSetsUpTheSmsReminder() throws Exception {
        TestBackend.signIn("sofia@example.com");
        // The start screen registers for push, whose client id goes with a reservation; the main
        // screen under every page hands download-button clicks to the app's handler.
        PushHelper.init(app);
        Robolectric.buildActivity(MainActivity.class).setup();
        GameDetailActivity detail = GameDetailTest.open(1018);
        ((BaseDownloadView) detail.findViewById(R.id.bottom_download_btn)).getClickView().performClick();
        assertTrue(idleUntil(() -> findFragment(detail, AddAppointmentSuccessDialog.class) != null));
        assertTrue(server.requests().toString().contains("appointment&a=add"));
        View dialog = findFragment(detail, AddAppointmentSuccessDialog.class).requireDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("Reserved. We will tell you when it is out."));

        // A number other than the account's own must be verified by SMS first.
        ((EditText) dialog.findViewById(R.id.phone_input)).setText("5550199");
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue(idleUntil(() -> dialog.findViewById(R.id.code_container).isShown()));
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(app.getString(R.string.dialog_appointment_code_hint), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.code_btn).performClick();
        assertTrue(idleUntil(() -> server.issuedCode("appointment 34 5550199") != null));
        ((EditText) dialog.findViewById(R.id.code_input)).setText(server.issuedCode("appointment 34 5550199"));
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue(idleUntil(() -> findFragment(detail, AddAppointmentSuccessDialog.class) == null));
        assertEquals("We will text you when it is out", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoDownloadIsSwitchedOnFromTheReservationsTab() throws Exception {
        TestBackend.signIn("tomas@example.com");
        Navigator.openMyGameTab(3, "mine", false);
        MyGameActivity page = next(app, MyGameActivity.class);
        SubscribeFragment reservations = findFragment(page, SubscribeFragment.class);
        assertTrue(idleUntil(() -> texts(reservations.requireView()).contains("Turbo Tides")));
        // The account's one reservation, first in the list of all reservations.
        View list = reservations.requireView();
        assertEquals(View.GONE, list.findViewById(R.id.auto_flag).getVisibility());
        list.findViewById(R.id.auto_action).performClick();
        assertTrue(idleUntil(() -> findFragment(page, AutoSettingDialog.class) != null));
        View dialog = findFragment(page, AutoSettingDialog.class).requireDialog().getWindow().getDecorView();
        ((CompoundButton) dialog.findViewById(R.id.auto_download_subscribe)).setChecked(true);
        assertTrue(idleUntil(() -> app.getString(R.string.wifi_auto_download_open).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.requests().toString().contains("appointment&a=autodown"));
        assertTrue(idleUntil(() -> list.findViewById(R.id.auto_flag).isShown()));
    }

    @Test
    public void reservedGameThatCameOutIsDownloadedOnWifiAtStart() throws Exception {
        // This account reserved a game with auto-download on; the game has since come out.
        TestBackend.signIn("leo@example.com");
        TestBackend.loadSettings();
        onWifi(app);
        withFreeSpace(app);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(idleUntil(() -> DownloadManager.getInstance().getDownloadInfo("com.example.velvetracer") != null)
                || idleUntil(() -> DownloadManager.getInstance().getDownloadInfo("com.example.velvetracer") != null));
        assertTrue(server.requests().toString().contains("appointment&a=needdown"));
        DownloadModel download = DownloadManager.getInstance().getDownloadInfo("com.example.velvetracer");
        assertTrue(idleUntil(() -> download.getStatus() == 4));
        assertEquals(new File(download.getFileName()).length(), download.getTotalBytes());
    }
}
