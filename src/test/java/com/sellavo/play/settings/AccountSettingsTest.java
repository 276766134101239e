/*
 * Robolectric tests sign a test account in on the stub backend, then open account and settings
 * screens through Navigator calls or taps, using Screens.open. They check the validation toasts
 * that appear before any request, the confirmation dialogs, and what each screen shows after the
 * backend answers. dialogOf finds the SimpleDialog that a tap put up. noLoading tells when a
 * request's loading dialog has gone, so the next tap is not lost. The server field, set fresh
 * before each test, lets a test read back the verification code the backend issued.
 */
package com.sellavo.play.settings;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.message.MainTabs;
import com.sellavo.play.ui.settings.SettingsActivity;
import com.sellavo.play.ui.settings.account.AccountSecurityActivity;
import com.sellavo.play.ui.settings.account.close.CloseAccountActivity;
import com.sellavo.play.ui.settings.assistant.AssistantActivity;
import com.sellavo.play.ui.settings.device.DeviceActivity;
import com.sellavo.play.ui.settings.testconfig.TestActivity;
import com.sellavo.play.ui.settings.testconfig.TestLifecycleActivity;
import com.sellavo.play.ui.settings.testconfig.TestPalettaActivity;
import com.sellavo.play.ui.settings.testconfig.TestPermissionActivity;
import com.sellavo.play.ui.settings.testconfig.TestUIActivity;
import com.sellavo.play.ui.user.bindphone.BindPhoneActivity;
import com.sellavo.play.ui.user.realname.RealNameActivity;
import com.sellavo.play.view.IconView;

import app.navigation.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/**
 * Account security and what hangs off it (unbinding the phone, closing the account), devices,
 * assistant tools, binding a phone, real-name verification and the debug test screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // start returns the running backend, which is kept so that codes and requests can be read
        // later.
        server = TestBackend.start();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static SimpleDialog dialogOf(android.app.Activity activity) {
        // Running pending tasks first lets a dialog shown by the last click be attached before the
        // lookup.
        idle();
        return findFragment((androidx.fragment.app.FragmentActivity) activity, SimpleDialog.class);
    }

    /** The loading dialog of the last request has gone, so the screen takes the next tap. */
    private static boolean noLoading(androidx.fragment.app.FragmentActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The fragment is matched by its simple class name only, so any fragment named
            // LoadingDialog counts as loading.
            if (f.getClass().getSimpleName().equals("LoadingDialog")) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void accountSecurityShowsTheBoundPhoneAndUnbindsIt() throws Exception {
        // The account is signed in before any screen opens, so the screens load its data.
        TestBackend.signIn("nora@example.com");
        SettingsActivity settings = Screens.open(SettingsActivity.class, Navigator::openSettings);
        AccountSecurityActivity account = Screens.open(AccountSecurityActivity.class,
                () -> settings.findViewById(R.id.account_security).performClick());
        // The masked number contains "*", so the wait ends once the backend's phone number has
        // been shown.
        idleUntil(() -> texts(account.findViewById(R.id.phone)).toString().contains("*"));
        assertEquals("+1 55***21", ((IconView) account.findViewById(R.id.phone)).getText().toString());

        // With a phone bound, tapping the row offers unbinding in a SimpleDialog.
        account.findViewById(R.id.phone_view).performClick();
        SimpleDialog dialog = dialogOf(account);
        assertNotNull("a bound phone offers to unbind", dialog);
        // right_button is the dialog's confirming button, which sends the unbind request.
        dialog.requireDialog().findViewById(R.id.right_button).performClick();
        // contentEquals compares the resource String with the CharSequence that getText returns,
        // without converting it first.
        idleUntil(() -> string(R.string.account_security_unbind).contentEquals(((IconView) account.findViewById(R.id.phone)).getText()));
        assertEquals(string(R.string.account_security_unbind), ((IconView) account.findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void closeAccountChecksTheBoxAndTheEmail() throws Exception {
        TestBackend.signIn("pia@example.com");
        AccountSecurityActivity account = Screens.open(AccountSecurityActivity.class, Navigator::openAccountSettings);
        CloseAccountActivity close = Screens.open(CloseAccountActivity.class,
                () -> account.findViewById(R.id.close_account_view).performClick());
        // The box is checked first, so the first confirm is refused before the email is looked at.
        close.findViewById(R.id.confirm).performClick();
        assertEquals(string(R.string.account_close_unchecked), ShadowToast.getTextOfLatestToast());

        close.findViewById(R.id.checkbox).performClick();
        close.findViewById(R.id.confirm).performClick();
        // Once the box is checked, an empty contact field is the next thing refused.
        assertEquals(string(R.string.account_close_contact_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) close.findViewById(R.id.content)).setText("someone@example.com");
        close.findViewById(R.id.confirm).performClick();
        // A wrong email passes the local checks. The refusal comes back from the backend, so the
        // test waits for its toast.
        idleUntil(() -> "The email does not match this account".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(close.findViewById(R.id.result_view).isShown());

        ((EditText) close.findViewById(R.id.content)).setText("pia@example.com");
        close.findViewById(R.id.confirm).performClick();
        // Only the account's own email succeeds, and the screen swaps its apply view for its
        // result view.
        idleUntil(() -> close.findViewById(R.id.result_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, close.findViewById(R.id.result_view).getVisibility());
        assertEquals(View.GONE, close.findViewById(R.id.apply_view).getVisibility());
    }

    @Test
    public void devicesAreListedAndOneIsUnboundAfterConfirming() throws Exception {
        TestBackend.signIn("nora@example.com");
        DeviceActivity devices = Screens.open(DeviceActivity.class, Navigator::openDeviceSettings);
        // A non-null list means the devices from the backend have been drawn.
        idleUntil(() -> MainTabs.list(devices.getWindow().getDecorView()) != null);
        assertTrue(texts(devices.getWindow().getDecorView()).contains("Nexus 5"));

        // Row 1 is the second device in the list, Nexus 5, and its own unbind button is tapped.
        MainTabs.row(devices.getWindow().getDecorView(), 1).findViewById(R.id.unbind).performClick();
        idleUntil(() -> dialogOf(devices) != null);
        SimpleDialog confirm = dialogOf(devices);
        // The confirmation names the device it is about to unbind.
        assertTrue(texts(confirm.requireDialog().getWindow().getDecorView()).toString().contains("Nexus 5"));
        confirm.requireDialog().findViewById(R.id.right_button).performClick();
        idleUntil(() -> !texts(devices.getWindow().getDecorView()).contains("Nexus 5"));
        assertFalse(texts(devices.getWindow().getDecorView()).contains("Nexus 5"));
        assertTrue(texts(devices.getWindow().getDecorView()).contains("Pixel 8"));
        // The last device cannot be unbound.
        assertFalse(MainTabs.row(devices.getWindow().getDecorView(), 0).findViewById(R.id.unbind).isEnabled());
    }

    @Test
    public void assistantToolsAreListed() {
        // No sign-in is done here. The assistant list loads without an account.
        AssistantActivity assistant = Screens.open(AssistantActivity.class, Navigator::openAssistantSettings);
        idleUntil(() -> MainTabs.list(assistant.getWindow().getDecorView()) != null);
        assertTrue(texts(assistant.getWindow().getDecorView()).contains("Harbor Chess"));
        assertTrue(texts(assistant.getWindow().getDecorView()).contains("Analyse positions offline"));
    }

    @Test
    public void bindPhoneNeedsANumberThenTheCodeSentToIt() throws Exception {
        TestBackend.signIn("omar@example.com");
        // restart(false) is the app's own way to open the bind screen, so the intent comes from
        // it.
        BindPhoneActivity bind = Screens.open(BindPhoneActivity.class, () -> BindPhoneActivity.restart(false));
        // With no number entered, asking for a code gives the hint toast and sends nothing.
        bind.findViewById(R.id.code_btn).performClick();
        assertEquals(string(R.string.bind_phone_phone_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) bind.findViewById(R.id.phone)).setText("60012345");
        bind.findViewById(R.id.code_btn).performClick();
        // The wait lasts until the loading dialog has also gone, because a tap made while it is
        // still up would not reach the screen.
        idleUntil(() -> "The code was sent".equals(ShadowToast.getTextOfLatestToast()) && noLoading(bind));
        // The code goes to the number under the area code the screen shows, e.g. "+852".
        String area = ((IconView) bind.findViewById(R.id.area_code)).getText().toString().substring(1);
        // The backend keys issued codes by purpose, area and number, for example "bind 852
        // 60012345".
        String code = server.issuedCode("bind " + area + " 60012345");
        assertNotNull(code);

        ((EditText) bind.findViewById(R.id.code)).setText("000000".equals(code) ? "111111" : "000000");
        bind.findViewById(R.id.bind).performClick();
        idleUntil(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()) && noLoading(bind));
        // A wrong code leaves the screen open.
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.code)).setText(code);
        bind.findViewById(R.id.bind).performClick();
        idleUntil(bind::isFinishing);
        assertTrue("a bound phone closes the screen", bind.isFinishing());
    }

    @Test
    public void realNameIsCheckedSubmittedAndShown() throws Exception {
        TestBackend.signIn("omar@example.com");
        // The arguments are passed as the app would pass them, and the screen opens in its input
        // state.
        RealNameActivity realName = Screens.open(RealNameActivity.class, () -> Navigator.openRealNameAuth(true, 0));
        // Both fields are empty, so the screen refuses locally before any request is sent.
        realName.findViewById(R.id.submit).performClick();
        assertEquals(string(R.string.real_name_input_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) realName.findViewById(R.id.username_input)).setText("Omar Test");
        ((EditText) realName.findViewById(R.id.id_card_input)).setText("12ab");
        realName.findViewById(R.id.submit).performClick();
        idleUntil(() -> "Name or ID number is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Name or ID number is not valid", ShadowToast.getTextOfLatestToast());

        ((EditText) realName.findViewById(R.id.id_card_input)).setText("110101199003070000");
        realName.findViewById(R.id.submit).performClick();
        idleUntil(() -> realName.findViewById(R.id.completed).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, realName.findViewById(R.id.completed).getVisibility());
        assertEquals("Omar Test", ((TextView) realName.findViewById(R.id.username)).getText().toString());

        // Opened again, the screen shows the verified status from the backend.
        RealNameActivity again = Screens.open(RealNameActivity.class, () -> Navigator.openRealNameAuth(false, 0));
        idleUntil(() -> again.findViewById(R.id.completed).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.completed).getVisibility());
        // Only the first two and last two characters are kept: "110101199003070000" becomes "11",
        // then 14 stars, then "00".
        assertEquals("11**************00", ((TextView) again.findViewById(R.id.id_card)).getText().toString());
    }

    @Test
    public void debugBuildOpensTheTestScreensFromTheSettingsToolbar() {
        // No sign-in is done. The toolbar icon depends only on the build.
        SettingsActivity settings = Screens.open(SettingsActivity.class, Navigator::openSettings);
        View icon = settings.findViewById(R.id.icon);
        // The icon is expected to be visible in the build under test.
        assertEquals(View.VISIBLE, icon.getVisibility());
        TestActivity test = Screens.open(TestActivity.class, icon::performClick);
        // The UI screen plays the like animation from the app's assets.
        TestUIActivity ui = Screens.open(TestUIActivity.class, test.findViewById(R.id.ui_test)::performClick);
        idleUntil(() -> ui.<LottieAnimationView>findViewById(R.id.lottie).getComposition() != null);
        assertNotNull(ui.<LottieAnimationView>findViewById(R.id.lottie).getComposition());
        test.findViewById(R.id.ui_paletta).performClick();
        // Screens.started only checks that the intent was sent. These screens are never built.
        Screens.started(TestPalettaActivity.class);
        test.findViewById(R.id.requested_permission).performClick();
        Screens.started(TestPermissionActivity.class);
        test.findViewById(R.id.kotlin_code_test).performClick();
        Screens.started(TestLifecycleActivity.class);
    }
}
