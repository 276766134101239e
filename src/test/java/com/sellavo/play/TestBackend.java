package com.sellavo.play;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.channel.ChannelManager;
import app.common.AnalyticsTracker;
import app.common.ViewModelUtils;
import app.network.ServerConfig;
import app.repository.LoginRepository;
import app.repository.RepositoryProvider;

import cn.m4399.analy.AnalyticsSdk;
import cn.m4399.analy.api.AnalyticsMedia;
import cn.m4399.analy.api.AnalyticsOptions;
import cn.m4399.analy.api.AnalyticsUser;
import cn.m4399.analy.api.MobileAnalytics;

import com.sellavo.play.arch.utils.DeviceId;
import com.sellavo.play.model.entity.LoginResultBean;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.model.entity.base.BaseResp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;
import user.UserManager;

/**
 * Shared by the tests: one backend stand-in for the test run, the app's host settings pointed
 * at it, and waiting for the main looper and the app's background work.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /** Starts the stand-in once and points the app's own host settings and analytics at it. */
    public static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
        }
        String base = server.baseUrl();
        ServerConfig.appHost = base;
        ServerConfig.apiHost = base;
        ServerConfig.userHost = base;
        ServerConfig.commentHost = base;
        ServerConfig.mallHost = base;
        ServerConfig.searchHost = base;
        ServerConfig.wwwHost = base;
        ServerConfig.wwwDomain = base.substring("http://".length());
        // The analytics SDK has its own addresses, set through its options: the app's tracker
        // starts it, then it starts again with the same media and user and its event, session and
        // A/B test addresses at the stand-in, which is given the run's key to read the batches.
        AnalyticsTracker.getInstance();
        new MobileAnalytics.Initializer(RuntimeEnvironment.getApplication())
                .withMedia(new AnalyticsMedia().withMediaId(AnalyticsSdk.appId).withChannelId(ChannelManager.getChannel()))
                .withUser(new AnalyticsUser().withVid(DeviceId.get().getDeviceId()).withUid("0"))
                .withOptions(new AnalyticsOptions().withFlushBuffSize(1).withFlushInterval(1)
                        .useCustomEventUrl(base + "/event/" + AnalyticsSdk.appId)
                        .useCustomSessionUrl(base + "/cg/sdk/getSid")
                        .useCustomABTestUrl(base + "/cg/sdk/abtestInfoV2")
                        .useABTest(true))
                .initialize();
        server.analyticsKey(AnalyticsSdk.aesKey);
        // Robolectric makes a new application for each test while static state stays; ARouter
        // starts once and would keep starting activities from the first test's application.
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The signed-in user is kept in a static singleton: each test starts signed out, as a
        // fresh install does.
        signOut();
        return server;
    }

    /**
     * Signs a test account in the way the email login screen does: the app's login repository asks
     * the stand-in for a code, sends back the code the stand-in issued, and the account it returns
     * is handed to the app's user manager. A new account is made on first use.
     */
    public static UserInfo signIn(String email) throws InterruptedException {
        LoginRepository login = RepositoryProvider.getInstance().getSearchRepository();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> login.getEmailCode(email, cont));
        String code = server.issuedCode(email);
        assertNotNull("the stand-in issued a code for " + email, code);
        BaseResp<?> resp = (BaseResp<?>) BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> login.emailLogin(email, code, cont));
        assertTrue(resp.getMsg(), resp.isSuccess());
        UserInfo user = ((LoginResultBean) resp.getResult()).getUserInfo();
        UserManager.getInstance().login(user);
        return user;
    }

    /** Loads the global settings as the start screen does before any page reads them. */
    public static void loadSettings() throws InterruptedException {
        AppViewModel model = ViewModelUtils.get(AppViewModel.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.getGlobalConfig(cont));
    }

    /** Leaves the app signed out, as a fresh install is. */
    public static void signOut() {
        UserManager.getInstance().setUserInfo(null);
    }

    /** Runs the main looper, its clock moving with real time, while background requests come back. */
    public static void idle() {
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Idles until the condition holds, for at most about ten seconds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            idle();
        }
        return condition.getAsBoolean();
    }

    public static <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The text of every shown TextView under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** The first text view under the given one whose text is the given one, shown or not, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
