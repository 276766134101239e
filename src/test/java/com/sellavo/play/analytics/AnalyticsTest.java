package com.sellavo.play.analytics;

import static com.sellavo.play.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.action.ActionDispatcher;
import app.common.AnalyticsTracker;

import cn.m4399.analy.AnalyticsSdk;

import com.google.gson.JsonObject;
import com.sellavo.play.Screens;
import com.sellavo.play.TestBackend;
import com.sellavo.play.model.entity.ActionBean;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/**
 * Analytics: the shared backend start points the SDK's event node, session gateway and A/B test
 * node at the stand-in through the SDK's own options, and the stand-in decodes what arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Screens.routerOnThisApp();
    }

    private JsonObject event(String name, String place) {
        for (JsonObject e : server.analyticsEvents()) {
            if (e.has("event") && name.equals(e.get("event").getAsString())
                    && place.equals(e.getAsJsonObject("properties").get("place").getAsString())) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void shareActionIsReportedWithItsPlaces() throws Exception {
        ActionBean share = new ActionBean();
        share.setType(12);
        // Taps closer together than 800 ms are dropped, whichever screen made the last one.
        Thread.sleep(850);
        ActionDispatcher.openAction(share);

        assertTrue(idleUntil(() -> event("share_app", "分享DemoApp") != null));
        JsonObject properties = event("share_app", "分享DemoApp").getAsJsonObject("properties");
        assertEquals("我的页面", properties.get("pre_place").getAsString());
        assertEquals(AnalyticsSdk.appId, event("share_app", "分享DemoApp").get("$app_id").getAsString());
    }

    @Test
    public void trackedEventCarriesGamePlaceAndPosition() throws Exception {
        AnalyticsTracker.getInstance().track(new BigDataInfo("open_game", "Rank list", 3, "Index", 1));
        assertTrue(idleUntil(() -> event("open_game", "Rank list") != null));
        JsonObject properties = event("open_game", "Rank list").getAsJsonObject("properties");
        assertNotNull(properties);
        assertEquals(3, properties.get("place_pos").getAsInt());
    }

    @Test
    public void eventCarriesServedSessionAndABGroup() throws Exception {
        // The session id and the A/B groups come back from the stand-in after start.
        assertTrue(idleUntil(() -> !AnalyticsSdk.getEngine().getSid().isEmpty()
                && !AnalyticsSdk.getEngine().groupInfos.isEmpty()));
        AnalyticsTracker.getInstance().track(new BigDataInfo("open_game", "AB list", 1, "Index", 1));
        assertTrue(idleUntil(() -> event("open_game", "AB list") != null));

        JsonObject user = event("open_game", "AB list").getAsJsonObject("userinfo");
        // Start-ups of earlier tests in this run may also ask for a session: any sid the stand-in issued.
        String sid = user.get("$sid").getAsString();
        assertTrue(sid, server.analyticsProfiles().stream().anyMatch(p -> sid.equals(p.get("issued_sid").getAsString())));
        JsonObject group = user.getAsJsonObject("$ab_test_version").getAsJsonArray("group_info").get(0).getAsJsonObject();
        assertEquals("layer_home", group.get("layer").getAsString());
        assertEquals("exp_home_banner", group.get("exp").getAsString());
        assertEquals("group_b", group.get("group").getAsString());
    }
}
