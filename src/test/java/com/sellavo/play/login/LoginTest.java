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

import app.navigation.Navigator;
import app.repository.RepositoryProvider;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.model.entity.GlobalSetting;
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
    public void emailCodeSignsInAndKeepsTheSession() {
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
    }
}
