/*
 * Drives SchemeActivity with intents shaped like another app's SDK requests, then checks the
 * result code and extras the activity sets on itself. Before each test, a backend is started, its
 * global setting is loaded into AppConfig, and the user is marked signed out. Tests that need a
 * session sign in through the app's own repository calls before building the activity. When
 * SchemeActivity queues a login or authorisation page, the test builds that page from the queued
 * intent and acts on it. It then polls the original activity's result with idleUntil.
 */
package com.sellavo.play.login;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.repository.LoginRepository;
import app.repository.RepositoryProvider;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.model.entity.GlobalSetting;
import com.sellavo.play.model.entity.LoginResultBean;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.router.SchemeActivity;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.login.EmailLoginFragment;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.login.auto.LoginAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendServer;
import user.UserManager;

/**
 * Requests of another app's SDK: sign-in with the user's game token, and the authorisation page.
 * The caller reads the answer the activity sets as its result.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkRequestTest {

    /**
     * Reads the codes the backend issued for email sign-in, so no mailbox is needed.
     */
    private BackendServer server;

    @Before
    public void pointAppAtBackend() throws Exception {
        server = TestBackend.start();
        // runBlocking hands its continuation to getGlobalConfig as done and returns the suspend
        // call's result. That result is stored before any activity is built, so every screen in
        // the test sees the backend's settings.
        AppConfig.globalSetting = (GlobalSetting) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> RepositoryProvider.getInstance().getAccountRepository().getGlobalConfig(done));
        // Every test starts signed out; only tests that call signIn get a session.
        UserManager.getInstance().setLoggedIn(false);
    }

    /** Signs in with an email code through the app's own login calls. */
    private void signIn(String email) throws Exception {
        // Steps run in order: ask for a code, read it from the server, log in with it, then hand
        // the account to UserManager.
        LoginRepository login = RepositoryProvider.getInstance().getSearchRepository();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> login.getEmailCode(email, done));
        // The code only exists once getEmailCode has returned, so this read must follow that call.
        String code = server.issuedCode(email);
        @SuppressWarnings("unchecked")
        BaseResp<LoginResultBean> result = (BaseResp<LoginResultBean>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, done) -> login.emailLogin(email, code, done));
        // The login call only returns the account; UserManager counts the user as signed in only
        // after this call.
        UserManager.getInstance().login(result.getResult().getUserInfo());
    }

    /**
     * Every request carries the same app id and language; sdk_sign is left to each test, so an
     * unsigned request can be built.
     */
    private static Intent request(String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), SchemeActivity.class)
                .putExtra(key, value).putExtra("sdk_app_id", "demo-app").putExtra("sdk_language", 2);
    }

    @Test
    public void signedInUserGetsAGameToken() throws Exception {
        signIn("sdk.user@example.com");
        Intent intent = request("user_info_sdk_quest", "login_from_paysdk").putExtra("sdk_sign", "signed");
        SchemeActivity activity = Robolectric.buildActivity(SchemeActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // idleUntil runs the looper until the condition holds; asserting its result makes a
        // timeout fail the test.
        assertTrue(idleUntil(() -> shadow.getResultCode() == 100));
        assertNotNull(shadow.getResultIntent().getStringExtra("user_info_sdk_token"));
        // The returned id must match the signed-in user's id; a missing extra would read as the
        // default 0.
        assertEquals(UserManager.getInstance().getUserId(), shadow.getResultIntent().getLongExtra("user_info_sdk_id", 0));
    }

    @Test
    public void requestGoesOnOnceTheUserLogsIn() {
        // need_auto_intent_login is what separates this case from the refused signed-out request
        // below. With it, SchemeActivity starts LoginActivity instead of answering 2001.
        Intent intent = request("user_info_sdk_quest", "login_from_paysdk").putExtra("sdk_sign", "signed")
                .putExtra("need_auto_intent_login", true);
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, intent).setup().get();
        assertTrue(idleUntil(() -> shadowOf(scheme).peekNextStartedActivity() != null));
        Intent page = shadowOf(scheme).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), page.getComponent().getClassName());
        // Robolectric only records started activities, so the queued intent is built into the
        // login page by hand.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, page).setup().get();
        // Position 2 is the one under which EmailLoginFragment is then found; idle lets that
        // fragment attach before its view is read.
        login.getViewModel().getSelectedPosition().setValue(2);
        idle();
        View email = findFragment(login, EmailLoginFragment.class).requireView();
        ((EditText) email.findViewById(R.id.email)).setText("sdk.later@example.com");
        email.findViewById(R.id.code_btn).performClick();
        assertTrue(idleUntil(() -> server.issuedCode("sdk.later@example.com") != null));
        ((EditText) email.findViewById(R.id.code)).setText(server.issuedCode("sdk.later@example.com"));
        // The agreement box is ticked before the login tap.
        findFragment(login, EmailLoginFragment.class).getAgreementView().setChecked(true);
        email.findViewById(R.id.login).performClick();
        // The answer lands on the original SchemeActivity, which carried the request on after
        // login with the token.
        assertTrue(idleUntil(() -> shadowOf(scheme).getResultCode() == 100));
        assertNotNull(shadowOf(scheme).getResultIntent().getStringExtra("user_info_sdk_token"));
    }

    @Test
    public void signedOutOrUnsignedRequestsAreRefused() {
        Intent unsigned = request("user_info_sdk_quest", "login_from_paysdk");
        SchemeActivity refused = Robolectric.buildActivity(SchemeActivity.class, unsigned).setup().get();
        // No idleUntil here: an unsigned request is answered during setup, with code 2002 and the
        // sdk_sign_null_en text.
        assertEquals(2002, shadowOf(refused).getResultCode());
        assertEquals(refused.getString(R.string.sdk_sign_null_en),
                shadowOf(refused).getResultIntent().getStringExtra("sdk_fail_msg"));

        Intent signedOut = request("user_info_sdk_quest", "login_from_paysdk").putExtra("sdk_sign", "signed");
        SchemeActivity activity = Robolectric.buildActivity(SchemeActivity.class, signedOut).setup().get();
        // A signed request from a signed-out user is answered only after the looper runs, with
        // 2001 and the sdk_un_login_en text.
        assertTrue(idleUntil(() -> shadowOf(activity).getResultCode() == 2001));
        assertEquals(activity.getString(R.string.sdk_un_login_en),
                shadowOf(activity).getResultIntent().getStringExtra("sdk_fail_msg"));
    }

    @Test
    public void authorisationPageHandsTheCallerAToken() throws Exception {
        signIn("sdk.auth@example.com");
        // This request uses its own key and value, plus a display name, and carries no sdk_sign.
        Intent intent = request("auth_login_sdk_quest", "auto_login_from_sdk").putExtra("sdk_auth_login_name_2", "Star Harbor");
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, intent).setup().get();
        // The authorisation page is already queued once setup returns, so no wait comes before
        // reading it.
        Intent page = shadowOf(scheme).getNextStartedActivity();
        assertEquals(LoginAuthActivity.class.getName(), page.getComponent().getClassName());
        LoginAuthActivity auth = Robolectric.buildActivity(LoginAuthActivity.class, page).setup().get();
        auth.findViewById(R.id.auth).performClick();
        // Tapping auth on the page sets the result on SchemeActivity, not on the page.
        assertTrue(idleUntil(() -> shadowOf(scheme).getResultCode() == 100));
        assertNotNull(shadowOf(scheme).getResultIntent().getStringExtra("user_info_sdk_token"));
    }

    @Test
    public void payVerificationOpensTheGame() {
        Intent intent = request("gamedetail_sdk_quest", "gamedetail_from_paysdk").putExtra("sdk_sign", "signed")
                .putExtra("game_id_paysdk", 1001);
        SchemeActivity activity = Robolectric.buildActivity(SchemeActivity.class, intent).setup().get();
        // The activity finishes itself after passing the game on. The detail intent is read from
        // the application's shadow, not from the activity's.
        assertTrue(idleUntil(activity::isFinishing));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
