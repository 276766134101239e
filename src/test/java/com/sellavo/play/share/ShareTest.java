/*
 * Robolectric tests of the app share screen and the game share sheet, run against the test backend
 * that setUp starts. Before each test, setUp fetches the global settings through CommonRepository
 * and stores them in the static AppConfig.globalSetting, where the share texts and links come
 * from. Each test then clicks buttons and reads results from state that the tests share: the
 * application's clipboard, the latest toast, and the application's queue of started activities.
 * The QR test also needs a host FragmentActivity, because that is where it finds the QR dialog.
 */
package com.sellavo.play.share;

import static com.sellavo.play.Screens.started;
import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.navigation.Navigator;
import app.network.NetworkManager;
import app.repository.CommonRepository;

import com.google.gson.Gson;
import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.Screens;
import com.sellavo.play.TestBackend;
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo;
import com.sellavo.play.ui.share.AppShareActivity;
import com.sellavo.play.ui.share.QCodeDialog;
import com.sellavo.play.ui.share.ShareDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/**
 * Sharing the app and a game: texts and QR links from the global settings the start loads; WeChat
 * is not on this device, so its buttons reach the SDK and nothing opens, while the link, the QR code
 * and the system share sheet work. Saving the QR code decodes it, which needs real graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The backend starts before the global config request below, which goes through the app's
        // network api service.
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        Screens.routerOnThisApp();
        // The splash screen keeps the global settings; the share texts come from them.
        CommonRepository repository = new CommonRepository(NetworkManager.getInstance().getApiService());
        // runBlocking turns the suspend getGlobalConfig call into a blocking call for JUnit; every
        // setUp overwrites the static field.
        AppConfig.globalSetting = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> repository.getGlobalConfig(c));
    }

    @Test
    public void shareScreenCopiesLinkAndSharesTextThroughSystemSheet() throws Exception {
        Navigator.openShare();
        // openShare only asks for the start; the activity itself comes from Screens.started.
        AppShareActivity activity = started(AppShareActivity.class);

        activity.findViewById(R.id.copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // This fails with an exception instead of an assertion if the copy click put nothing on
        // the clipboard.
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Only the suffix is checked, because the host part comes from the loaded settings; the
        // assertion message is the actual link.
        assertTrue(link, link.endsWith("/share/app"));
        assertEquals(app.getString(R.string.share_copy_succeed), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.share_more).performClick();
        // getNextStartedActivity removes the intent from the queue, so the share-more click must
        // be the only start since the screen opened.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must also contain the same link that was copied above, so both buttons
        // use one link.
        assertTrue(text, text.startsWith("Find and play new games.") && text.contains(link));
    }

    @Test
    public void gameShareSheetCopiesGameLinkAndSavesQrCode() throws Exception {
        // findFragment searches this activity's fragments when it looks for the QR dialog.
        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As the game detail screen opens it, with the game it shows.
        GameDetailInfo game = new Gson().fromJson("{\"id\":1001,\"title\":\"Star Harbor\",\"icon\":\"\"}",
                GameDetailInfo.class);
        ShareDialog sheet = new ShareDialog(game, null);
        sheet.show();
        // idle lets the dialog be created, so requireDialog does not throw.
        idle();
        sheet.requireDialog().findViewById(R.id.copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/share/game/1001"));

        // The QR step opens a new sheet and does not reuse the first one.
        ShareDialog again = new ShareDialog(game, null);
        again.show();
        idle();
        again.requireDialog().findViewById(R.id.q_code).performClick();
        idle();
        QCodeDialog qr = findFragment(detail, QCodeDialog.class);
        assertNotNull("the QR code dialog opens", qr);
        // The scan text is searched across the whole decor view of the QR dialog.
        assertTrue(texts(qr.requireDialog().getWindow().getDecorView()).contains(app.getString(R.string.scan_download_game)));
        qr.requireDialog().findViewById(R.id.right_button).performClick();
        // Saving decodes the QR bitmap asynchronously, which is why the class asks for native
        // graphics; idleUntil keeps polling until the success toast appears.
        assertTrue(idleUntil(() -> app.getString(R.string.save_album_succeed).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void wechatAbsentLeavesTheScreenWithoutOpeningAnything() throws Exception {
        Navigator.openShare();
        AppShareActivity activity = started(AppShareActivity.class);
        // Both chat buttons are clicked before the single check below, so neither of them may
        // start an activity.
        activity.findViewById(R.id.wechat).performClick();
        activity.findViewById(R.id.wechat_circle).performClick();
        idle();
        // A null result means no click added an intent to the application's queue.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertNotNull(activity.getWindow().getDecorView());
    }
}
