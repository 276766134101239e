/*
 * Runs the sign-in flows of the login screen against the test backend under Robolectric. Each test
 * opens the screen through Navigator.openLogin and builds the activity from the recorded intent.
 * It then drives the form's views and waits on UserManager's login state, toasts or recorded
 * starts. Before each test the global settings are loaded and the user is signed out, because
 * UserManager keeps the signed-in state between tests. Google sign-in is answered by feeding a
 * result into the activity. WeChat is answered by calling its entry activity's onResp after the
 * shared HTTP client is swapped for one that sends every request to the backend.
 */
package com.sellavo.play.login;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import app.http.HttpClientHolder;
import com.sellavo.play.view.IconView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;
import app.repository.RepositoryProvider;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.dialog.AreaCodeDialog;
import com.sellavo.play.model.entity.GlobalSetting;
import com.sellavo.play.model.entity.LoginInfo;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.settings.SettingsActivity;
import com.sellavo.play.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.sellavo.play.ui.login.EmailLoginFragment;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.login.LoginLastFragment;
import com.sellavo.play.ui.login.PhoneLoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import stubs.server.BackendServer;
import stubs.shadows.ShadowGoogleApiAvailability;
import user.UserManager;

/**
 * Signing in: email and phone codes, the last account, Google and WeChat, and signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The test backend, kept so that tests can read the verification code it issued for an
     * account.
     */
    private BackendServer server;

    @Before
    public void pointAppAtBackend() throws Exception {
        // Started first because loading the settings right after sends a request to it.
        server = TestBackend.start();
        // The splash screen loads the global settings before any other screen opens.
        AppConfig.globalSetting = (GlobalSetting) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> RepositoryProvider.getInstance().getAccountRepository().getGlobalConfig(done));
        // The signed-in user is kept in memory across the tests of a run: each test starts signed out.
        UserManager.getInstance().setLoggedIn(false);
    }

    /** Opens the login screen the way the app does, through its route. */
    private static LoginActivity openLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // The route only records an intent, so the screen is built from that intent below.
        Navigator.openLogin();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A null here means the route started no screen.
        assertNotNull("the login route opens a screen", intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Lets the first form fragment attach before the caller looks for it.
        idle();
        return activity;
    }

    @Test
    public void emailCodeSignsInAndIsOfferedAgainNextTime() {
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity activity = openLogin();
        // With no saved account, the phone form is the one shown first.
        PhoneLoginFragment phone = findFragment(activity, PhoneLoginFragment.class);
        assertNotNull("the phone form comes first", phone);
        // The email control on the phone form switches forms, and the new fragment appears only
        // after the looper runs, hence the wait.
        phone.requireView().findViewById(R.id.email).performClick();
        idleUntil(() -> findFragment(activity, EmailLoginFragment.class) != null);
        EmailLoginFragment email = findFragment(activity, EmailLoginFragment.class);
        ((EditText) email.requireView().findViewById(R.id.email)).setText("ada@example.com");
        // Asking for a code makes the backend record one for this address, and issuedCode stays
        // null until that request arrives.
        email.requireView().findViewById(R.id.code_btn).performClick();
        assertTrue(idleUntil(() -> server.issuedCode("ada@example.com") != null));
        ((EditText) email.requireView().findViewById(R.id.code)).setText(server.issuedCode("ada@example.com"));
        // The agreement box is checked before every login tap in these tests.
        email.getAgreementView().setChecked(true);
        email.requireView().findViewById(R.id.login).performClick();
        // Sign-in finishes after the click returns, so the state is polled rather than read at
        // once.
        assertTrue("signed in", idleUntil(() -> UserManager.getInstance().isLogin()));
        // A successful sign-in closes the login screen.
        assertTrue(activity.isFinishing());
        assertNotNull(UserManager.getInstance().getToken());
        assertEquals("ada@example.com", UserManager.getInstance().getUserInfo().getLoginAccount());

        // The next login opens on the email form with the account filled in.
        UserManager.getInstance().logout();
        // The login screen reads the saved login info under current_login_info to pick its form,
        // so the wait lets it be written before the screen reopens.
        assertTrue(idleUntil(() -> KVUtils.get().getString("current_login_info").contains("ada@example.com")));
        LoginActivity next = openLogin();
        // With an email account saved, the email form comes first with the address filled in.
        EmailLoginFragment again = findFragment(next, EmailLoginFragment.class);
        assertNotNull(again);
        assertEquals("ada@example.com", ((EditText) again.requireView().findViewById(R.id.email)).getText().toString());
    }

    @Test
    public void emptyOrWrongCodeIsRefused() {
        LoginActivity activity = openLogin();
        // Selecting position 2 in the view model picks the email form directly, without going
        // through the phone form's switch.
        activity.getViewModel().getSelectedPosition().setValue(2);
        idle();
        EmailLoginFragment email = findFragment(activity, EmailLoginFragment.class);
        email.getAgreementView().setChecked(true);
        ((EditText) email.requireView().findViewById(R.id.email)).setText("bo@example.com");
        // An address without a code is refused at once with a local toast, before any request is
        // made.
        email.requireView().findViewById(R.id.login).performClick();
        assertEquals(activity.getString(R.string.login_please_input_email_or_code), ShadowToast.getTextOfLatestToast());

        email.requireView().findViewById(R.id.code_btn).performClick();
        assertTrue(idleUntil(() -> server.issuedCode("bo@example.com") != null));
        ((EditText) email.requireView().findViewById(R.id.code)).setText("000000".equals(server.issuedCode("bo@example.com")) ? "111111" : "000000");
        email.requireView().findViewById(R.id.login).performClick();
        // The refusal arrives in the backend's reply, so it is waited for; afterwards no user is
        // signed in and the screen stays open.
        assertTrue(idleUntil(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void phoneCodeSignsInWithThePickedAreaCode() {
        LoginActivity activity = openLogin();
        PhoneLoginFragment phone = findFragment(activity, PhoneLoginFragment.class);
        // Opens the area-code dialog, which is a fragment of the login activity.
        phone.requireView().findViewById(R.id.area_code).performClick();
        assertTrue("the area list opens", idleUntil(() -> findFragment(activity, AreaCodeDialog.class) != null));
        AreaCodeDialog dialog = findFragment(activity, AreaCodeDialog.class);
        RecyclerView areas = dialog.requireDialog().findViewById(R.id.rv);
        // Measuring and laying out the list by hand gives it a size, so the view holders for its
        // first rows are bound and can be clicked.
        areas.measure(0, 0);
        areas.layout(0, 0, 1000, 4000);
        // The second row is the United Kingdom, +44.
        areas.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("+44", ((IconView) phone.requireView().findViewById(R.id.area_code)).getText().toString());
        // The account string carries the area code and number separated by a space; phoneLogin
        // types only the part after the space, for example 7700900123 from "+44 7700900123".
        phoneLogin(phone, "+44 7700900123");
        // The nickname shows the backend matched the number under the +44 prefix.
        assertEquals("Tomas", UserManager.getInstance().getNickname());
    }

    @Test
    public void phoneCodeWithTheDefaultAreaSignsInTheNumbersAccount() throws Exception {
        // The start loads the user's level, whose area is the default dialing code.
        TestBackend.loadSettings();
        // No area is picked here, so the default area from the loaded settings goes with the
        // number.
        PhoneLoginFragment phone = findFragment(openLogin(), PhoneLoginFragment.class);
        phoneLogin(phone, "+1 5550101");
        assertEquals("Mira", UserManager.getInstance().getNickname());
    }

    /** Types the number, asks for a code, types the code the stand-in issued and logs in. */
    private void phoneLogin(PhoneLoginFragment phone, String account) {
        ((EditText) phone.requireView().findViewById(R.id.phone)).setText(account.substring(account.indexOf(' ') + 1));
        // Asks for a code, and the backend records it under the full account with its area prefix.
        phone.requireView().findViewById(R.id.code_btn).performClick();
        // The key includes the prefix, so a wrong area leaves issuedCode null until idleUntil
        // gives up.
        assertTrue(idleUntil(() -> server.issuedCode(account) != null));
        ((EditText) phone.requireView().findViewById(R.id.code)).setText(server.issuedCode(account));
        phone.getAgreementView().setChecked(true);
        // The login tap uses the typed number, the issued code and the checked agreement.
        phone.requireView().findViewById(R.id.login).performClick();
        assertTrue("signed in", idleUntil(() -> UserManager.getInstance().isLogin()));
    }

    @Test
    @Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common.GoogleApiAvailability")
    public void lastGoogleAccountSignsInAgainThroughGoogle() {
        // A Google sign-in was the last one on this device.
        LoginInfo last = new LoginInfo();
        last.setUserId(40);
        last.setNickname("Gwen");
        // Login way 3 is the value this test later expects on a user signed in through Google.
        last.setLoginWay(3);
        // Saved as JSON under the key the login screen reads, so the screen opens on the
        // last-account page.
        KVUtils.get().putString("current_login_info", JsonUtils.object2json(last));

        LoginActivity activity = openLogin();
        LoginLastFragment page = findFragment(activity, LoginLastFragment.class);
        assertNotNull("the last account is offered", page);
        // The page shows the saved nickname.
        assertTrue(texts(page.requireView()).contains("Gwen"));
        page.getAgreementView().setChecked(true);
        // Tapping login on this page starts Google's sign-in for the saved way.
        page.requireView().findViewById(R.id.login).performClick();
        idle();

        // Google's sign-in screen answers with the signed-in account and its ID token.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Requests with a negative request code are skipped, leaving the first one with a real
        // code.
        while (request != null && request.requestCode < 0) {
            request = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertNotNull("Google sign-in opens", request);
        // Builds an account that carries an ID token and a 3600-second expiry.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-40", "google-token-gwen", "gwen@example.com",
                "Gwen", "Gwen", "", null, 3600L, "g-40", new HashSet<>());
        Intent answer = new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // receiveResult hands the answer to the activity as if the started screen had returned
        // RESULT_OK with it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        assertTrue("signed in with the token", idleUntil(() -> UserManager.getInstance().isLogin()));
        // The signed-in user keeps login way 3.
        assertEquals(3, UserManager.getInstance().getUserInfo().getLoginWay());
    }

    @Test
    @Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common.GoogleApiAvailability")
    public void turningTheScreenKeepsOneFormAndDoesNotReopenGoogle() {
        Navigator.openLogin();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The controller is kept so that the same activity can be recreated below.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        idle();
        // The agreement is checked so that the Google tap is acted on.
        findFragment(controller.get(), PhoneLoginFragment.class).getAgreementView().setChecked(true);
        controller.get().findViewById(R.id.google).performClick();
        idle();
        // Exactly one sign-in request is recorded for the tap.
        assertNotNull("Google sign-in opens", nextSignIn(controller.get()));

        // The screen turns while Google's sign-in screen is up.
        controller.recreate();
        // Lets the recreated activity restore its fragments.
        idle();
        LoginActivity turned = controller.get();
        // The recreated activity records no new request, so sign-in is not restarted from restored
        // state.
        assertNull("Google sign-in opens only on a tap", nextSignIn(turned));
        // Exactly one phone form exists after recreation, so the restored fragment is not joined
        // by a second one added on create.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhoneLoginFragment).count());
    }

    @Test
    @Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common.GoogleApiAvailability")
    public void failedGoogleSignInIsToldToTheUser() {
        LoginActivity activity = openLogin();
        findFragment(activity, PhoneLoginFragment.class).getAgreementView().setChecked(true);
        activity.findViewById(R.id.google).performClick();
        idle();
        ShadowActivity.IntentForResult request = nextSignIn(activity);
        assertNotNull("Google sign-in opens", request);
        // Google's sign-in screen comes back without an account: the network failed.
        Intent answer = new Intent().putExtra("googleSignInStatus", new Status(7));
        // The answer holds a status with code 7 and no account.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        idle();
        // The toast puts that code into login_google_failed's placeholder, and nobody is signed
        // in.
        assertEquals(activity.getString(R.string.login_google_failed, 7), ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
    }

    /** The next screen the activity started for a result, skipping requests with no code. */
    private static ShadowActivity.IntentForResult nextSignIn(Activity activity) {
        // Each call consumes one recorded request; requests with negative codes are skipped, and
        // null comes back once none are left.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        while (request != null && request.requestCode < 0) {
            request = shadowOf(activity).getNextStartedActivityForResult();
        }
        return request;
    }

    @Test
    public void weChatAuthorisationCodeSignsIn() throws Exception {
        // WeChat's token endpoint is answered by the stand-in: requests to its host go there.
        String base = server.baseUrl();
        // Sends every request to the backend: scheme, host and port come from its base URL, while
        // the original path and query are kept, with 7-second connect, read and write timeouts.
        OkHttpClient toStandIn = new OkHttpClient.Builder()
                .connectTimeout(7, TimeUnit.SECONDS).readTimeout(7, TimeUnit.SECONDS).writeTimeout(7, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    HttpUrl url = chain.request().url();
                    HttpUrl local = HttpUrl.get(base).newBuilder().encodedPath(url.encodedPath())
                            .encodedQuery(url.encodedQuery()).build();
                    return chain.proceed(chain.request().newBuilder().url(local).build());
                }).build();
        // Reflection swaps the client field of the holder's single instance, and the test puts
        // null back at the end.
        Field client = HttpClientHolder.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(HttpClientHolder.getInstance(), toStandIn);

        LoginActivity activity = openLogin();
        // No WeChat app on this device: tapping the button says so.
        PhoneLoginFragment phone = findFragment(activity, PhoneLoginFragment.class);
        phone.getAgreementView().setChecked(true);
        // With no WeChat app on the device, the tap shows a dialog instead of leaving the app.
        activity.findViewById(R.id.wechat).performClick();
        idle();
        assertNotNull(findFragment(activity, SimpleDialog.class));

        // WeChat answers the app's entry screen with an authorisation code.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // An ERR_OK response with a code is what onResp turns into a token request through the
        // swapped client.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-77";
        entry.onResp(resp);
        assertTrue("signed in with the WeChat account", idleUntil(() -> UserManager.getInstance().isLogin()));
        // Login way 4 marks a user signed in through WeChat.
        assertEquals(4, UserManager.getInstance().getUserInfo().getLoginWay());
        // Putting null back leaves later tests without the rerouting client.
        client.set(HttpClientHolder.getInstance(), null);
    }

    @Test
    public void logoutFromSettingsEndsTheSession() {
        UserInfo user = new UserInfo();
        user.setUserId(3);
        user.setNickname("Aiko");
        // Signs the user in directly through UserManager, with no backend round trip.
        UserManager.getInstance().login(user);
        Navigator.openSettings();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Logging out clears the session, and the logout button is then hidden.
        settings.findViewById(R.id.logout).performClick();
        idle();
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(settings.findViewById(R.id.logout).isShown());
    }
}
