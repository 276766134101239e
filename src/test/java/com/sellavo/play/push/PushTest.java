/*
 * Exercises push registration and notification taps under Robolectric. Setup starts the backend,
 * routes navigation to this app and loads the global settings synchronously. The second test
 * clears those settings, which makes SchemeActivity start the splash screen instead of the action.
 * Each notification is followed by hand: its contentIntent is sent, SchemeActivity is built from
 * the resulting intent, and the next started activity shows where the tap leads.
 * runStartedServices plays the system's part by passing each queued service intent to a
 * PushIntentService.
 */
package com.sellavo.play.push;

import static com.sellavo.play.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.network.NetworkManager;
import app.repository.CommonRepository;

import com.igexin.sdk.PushManager;
import com.sellavo.play.AppConfig;
import com.sellavo.play.DownloadNotifier;
import com.sellavo.play.Screens;
import com.sellavo.play.TestBackend;
import com.sellavo.play.model.entity.GlobalSetting;
import com.sellavo.play.push.service.PushIntentService;
import com.sellavo.play.router.SchemeActivity;
import com.sellavo.play.ui.browser.ActionActivity;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.mygame.MyGameActivity;
import com.sellavo.play.ui.splash.SplashActivity;
import com.m4399.download.DownloadModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push.PushHelper;

/**
 * Push: the app registers with the push service at start (its client id goes with reservations
 * and update checks); a notification the service shows opens, when tapped, the screen its action
 * names through SchemeActivity, and a download's notification opens my games.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        Screens.routerOnThisApp();
        CommonRepository repository = new CommonRepository(NetworkManager.getInstance().getApiService());
        // runBlocking waits for the suspending getGlobalConfig, so the setting is in place before
        // any test runs; the lambda passes the continuation c straight through.
        AppConfig.globalSetting = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> repository.getGlobalConfig(c));
    }

    /** Runs the services the app was asked to start, as the system would. */
    private void runStartedServices() {
        Intent service;
        // The loop drains the queue until it is empty, so starts queued by an earlier service run
        // are handled too. Each service is created and started with flags 0 and start id 1.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildService(PushIntentService.class, service).create().startCommand(0, 1);
        }
        idle();
    }

    @Test
    public void tappingPushNotificationOpensTheActionItNames() throws Exception {
        PushHelper.init(app);
        runStartedServices();
        // Running the registration service must leave a non-empty client id behind.
        assertFalse(PushHelper.getClientId(app).isEmpty());

        // A type 4 action with id 801 and a page URL on the local backend. The string id is
        // expected back as the long extra 801 on the opened page.
        String action = "{\"type\":4,\"id\":\"801\",\"title\":\"Spring festival\",\"url\":\""
                + TestBackend.start().baseUrl() + "/h5/event/801\"}";
        // The action travels in the interface extra of the intent that the notification will fire.
        PushManager.getInstance().showNotification(app, "Spring festival", "The festival has started",
                new Intent(app, SchemeActivity.class).putExtra("interface", action));
        runStartedServices();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted is expected to be this push.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Spring festival", shadowOf(shown).getContentTitle().toString());

        // Taps closer together than 800 ms are dropped, whichever screen made the last one.
        Thread.sleep(850);
        // send fires the PendingIntent, which queues a SchemeActivity start. Building that
        // activity from the intent then runs its routing, which starts the page checked below.
        shown.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(SchemeActivity.class.getName(), tapped.getComponent().getClassName());
        Robolectric.buildActivity(SchemeActivity.class, tapped).setup();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ActionActivity.class.getName(), page.getComponent().getClassName());
        // The default 0 would mean the id extra is missing.
        assertEquals(801L, page.getLongExtra("id", 0));
    }

    @Test
    public void pushTappedBeforeTheAppStartedOpensItsActionOnceTheMainScreenAsks() throws Exception {
        // The app has not started yet: the tap is kept and the app starts.
        GlobalSetting started = AppConfig.globalSetting;
        // A null setting is how the app looks before it has started; the loaded value is kept
        // above so it can be restored.
        AppConfig.globalSetting = null;
        String action = "{\"type\":4,\"id\":\"801\",\"title\":\"Spring festival\",\"url\":\""
                + TestBackend.start().baseUrl() + "/h5/event/801\"}";
        Robolectric.buildActivity(SchemeActivity.class,
                new Intent(app, SchemeActivity.class).putExtra("interface", action)).setup();
        // With no setting, SchemeActivity starts the splash screen instead of the action.
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        AppConfig.globalSetting = started;
        // Taps closer together than 800 ms are dropped, whichever screen made the last one.
        Thread.sleep(850);
        // The main screen asks once it is up.
        SchemeActivity.register(Robolectric.buildActivity(Activity.class).setup().get());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull("the kept action opens", page);
        assertEquals(ActionActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(801L, page.getLongExtra("id", 0));
    }

    @Test
    public void tappingDownloadNotificationOpensMyGames() throws Exception {
        // The main screen is open while the download runs.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Drops the activity starts made by MainActivity itself, so the next one read comes from
        // the notification.
        shadowOf(app).clearNextStartedActivities();
        DownloadModel download = new DownloadModel();
        download.setId(7);
        download.setAppName("Star Harbor");
        // The download needs an id and a name for the notifier to post its notification.
        DownloadNotifier.getInstance().updateNotification(download);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is the download's, and sending its intent queues a
        // SchemeActivity start.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        Robolectric.buildActivity(SchemeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(MyGameActivity.class.getName(), page.getComponent().getClassName());
    }
}
