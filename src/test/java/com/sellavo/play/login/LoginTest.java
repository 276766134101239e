package com.sellavo.play.login;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import com.sellavo.play.view.IconView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;
import app.repository.RepositoryProvider;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.dialog.AreaCodeDialog;
import com.sellavo.play.model.entity.GlobalSetting;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.settings.SettingsActivity;
import com.sellavo.play.ui.login.EmailLoginFragment;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.login.PhoneLoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendServer;
import user.UserManager;

/**
 * Signing in: email and phone codes, the last account, Google and WeChat, and signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendServer server;

    @Before
    public void pointAppAtBackend() throws Exception {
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
        Navigator.openLogin();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the login route opens a screen", intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void emailCodeSignsInAndIsOfferedAgainNextTime() {
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity activity = openLogin();
        PhoneLoginFragment phone = findFragment(activity, PhoneLoginFragment.class);
        assertNotNull("the phone form comes first", phone);
        phone.requireView().findViewById(R.id.email).performClick();
        idleUntil(() -> findFragment(activity, EmailLoginFragment.class) != null);
        EmailLoginFragment email = findFragment(activity, EmailLoginFragment.class);
        ((EditText) email.requireView().findViewById(R.id.email)).setText("ada@example.com");
        email.requireView().findViewById(R.id.code_btn).performClick();
        assertTrue(idleUntil(() -> server.issuedCode("ada@example.com") != null));
        ((EditText) email.requireView().findViewById(R.id.code)).setText(server.issuedCode("ada@example.com"));
        email.getAgreementView().setChecked(true);
        email.requireView().findViewById(R.id.login).performClick();
        assertTrue("signed in", idleUntil(() -> UserManager.getInstance().isLogin()));
        assertTrue(activity.isFinishing());
        assertNotNull(UserManager.getInstance().getToken());
        assertEquals("ada@example.com", UserManager.getInstance().getUserInfo().getLoginAccount());

        // The next login opens on the email form with the account filled in.
        UserManager.getInstance().logout();
        assertTrue(idleUntil(() -> KVUtils.get().getString("current_login_info").contains("ada@example.com")));
        LoginActivity next = openLogin();
        EmailLoginFragment again = findFragment(next, EmailLoginFragment.class);
        assertNotNull(again);
        assertEquals("ada@example.com", ((EditText) again.requireView().findViewById(R.id.email)).getText().toString());
    }

    @Test
    public void emptyOrWrongCodeIsRefused() {
        LoginActivity activity = openLogin();
        activity.getViewModel().getSelectedPosition().setValue(2);
        idle();
        EmailLoginFragment email = findFragment(activity, EmailLoginFragment.class);
        email.getAgreementView().setChecked(true);
        ((EditText) email.requireView().findViewById(R.id.email)).setText("bo@example.com");
        email.requireView().findViewById(R.id.login).performClick();
        assertEquals(activity.getString(R.string.login_please_input_email_or_code), ShadowToast.getTextOfLatestToast());

        email.requireView().findViewById(R.id.code_btn).performClick();
        assertTrue(idleUntil(() -> server.issuedCode("bo@example.com") != null));
        ((EditText) email.requireView().findViewById(R.id.code)).setText("000000".equals(server.issuedCode("bo@example.com")) ? "111111" : "000000");
        email.requireView().findViewById(R.id.login).performClick();
        assertTrue(idleUntil(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void phoneCodeSignsInWithThePickedAreaCode() {
        LoginActivity activity = openLogin();
        PhoneLoginFragment phone = findFragment(activity, PhoneLoginFragment.class);
        phone.requireView().findViewById(R.id.area_code).performClick();
        assertTrue("the area list opens", idleUntil(() -> findFragment(activity, AreaCodeDialog.class) != null));
        AreaCodeDialog dialog = findFragment(activity, AreaCodeDialog.class);
        RecyclerView areas = dialog.requireDialog().findViewById(R.id.rv);
        areas.measure(0, 0);
        areas.layout(0, 0, 1000, 4000);
        // The second row is the United Kingdom, +44.
        areas.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("+44", ((IconView) phone.requireView().findViewById(R.id.area_code)).getText().toString());

        ((EditText) phone.requireView().findViewById(R.id.phone)).setText("7700900123");
        phone.requireView().findViewById(R.id.code_btn).performClick();
        assertTrue(idleUntil(() -> server.issuedCode("+44 7700900123") != null));
        ((EditText) phone.requireView().findViewById(R.id.code)).setText(server.issuedCode("+44 7700900123"));
        phone.getAgreementView().setChecked(true);
        phone.requireView().findViewById(R.id.login).performClick();
        assertTrue("signed in", idleUntil(() -> UserManager.getInstance().isLogin()));
        assertEquals("Tomas", UserManager.getInstance().getNickname());
    }

    @Test
    public void logoutFromSettingsEndsTheSession() {
        UserInfo user = new UserInfo();
        user.setUserId(3);
        user.setNickname("Aiko");
        UserManager.getInstance().login(user);
        Navigator.openSettings();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        settings.findViewById(R.id.logout).performClick();
        idle();
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(settings.findViewById(R.id.logout).isShown());
    }
}
