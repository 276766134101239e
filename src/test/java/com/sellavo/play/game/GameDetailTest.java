package com.sellavo.play.game;

import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.navigation.Navigator;

import com.sellavo.play.TestBackend;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Game detail opened the way a game card opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start().verbose(true);
    }

    @Test
    public void detailShowsHeaderAndTabs() {
        Application app = RuntimeEnvironment.getApplication();
        GameDetailActivity.launchGameDetail(1001, 0, false, null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, next).setup().get();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Star Harbor"));
        System.out.println(texts(activity.getWindow().getDecorView()));
        System.out.println(stubs.server.BackendServer.class.getName());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Star Harbor"));
    }
}
