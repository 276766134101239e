package com.sellavo.play;

import static com.sellavo.play.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.network.NetworkManager;
import app.repository.LoginRepository;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.sellavo.play.model.entity.LoginResultBean;
import com.sellavo.play.model.entity.base.BaseResp;

import java.lang.reflect.Field;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import user.UserManager;

/**
 * Shared by the screen tests: signing in the way the e-mail login screen does, following the
 * router to the screen it opens, and laying out lists so their rows can be read and clicked.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * The router is set up once per process, but Robolectric gives every test a new application:
     * the router is pointed at this test's one, as it would be in a fresh process.
     */
    public static void routerOnThisApp() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<?> type : new Class<?>[] {
                Class.forName("com.alibaba.android.arouter.launcher._ARouter"), LogisticsCenter.class}) {
            Field context = type.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        }
    }

    /**
     * The code request and its check go through the app's own login repository, and the account
     * that comes back is kept by the app's session.
     */
    @SuppressWarnings("unchecked")
    public static void signIn(BackendServer server, String email) throws InterruptedException {
        LoginRepository repository = new LoginRepository(NetworkManager.getInstance().getApiService());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getEmailCode(email, c));
        String code = server.issuedCode(email);
        BaseResp<LoginResultBean> resp = (BaseResp<LoginResultBean>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.emailLogin(email, code, (Continuation) c));
        UserManager.getInstance().login(resp.getResult().getUserInfo());
    }

    /** Builds the activity the app started last, checking it is the expected screen. */
    public static <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Lays a view out at phone size so a list creates its rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
