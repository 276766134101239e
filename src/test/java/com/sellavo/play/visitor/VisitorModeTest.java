/*
 * Robolectric tests that start the splash screen, press cancel in its privacy dialog and follow
 * the screens that this opens. Robolectric records started intents instead of launching
 * activities, so each next screen is built by hand from the recorded intent. The second test reads
 * the consent time stored in KVUtils before and after leaving visitor mode.
 */
package com.sellavo.play.visitor;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.dialog.ServicePrivacyDialog;
import com.sellavo.play.ui.splash.SplashActivity;
import com.sellavo.play.ui.visitor.detail.VisitorDetailActivity;
import com.sellavo.play.ui.visitor.recommend.VisitorRecommendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * Declining the privacy dialog opens the visitor pages: the recommended games, a game's visitor
 * detail, and the way back to the consent at the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorModeTest {

    private Application app;

    @Before
    public void startBackend() throws IOException {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private VisitorRecommendActivity declinePrivacy() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The wait's result is not asserted here; the assertNotNull below reports the failure with
        // a message.
        idleUntil(() -> findFragment(splash, ServicePrivacyDialog.class) != null);
        ServicePrivacyDialog privacy = findFragment(splash, ServicePrivacyDialog.class);
        assertNotNull("the privacy dialog is shown on first start", privacy);
        // The cancel button is in the dialog's own window, not the splash layout, hence
        // requireDialog.
        privacy.requireDialog().findViewById(R.id.cancel).performClick();
        // Takes the intent the cancel click recorded; Robolectric does not start the activity
        // itself.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VisitorRecommendActivity.class.getName(), next.getComponent().getClassName());
        // Built from that intent so whatever it carries reaches the visitor screen.
        return Robolectric.buildActivity(VisitorRecommendActivity.class, next).setup().get();
    }

    @Test
    public void decliningPrivacyShowsVisitorRecommendAndGameDetail() {
        VisitorRecommendActivity visitor = declinePrivacy();
        View root = visitor.getWindow().getDecorView();
        assertTrue(texts(root).toString(), idleUntil(() -> texts(root).contains("Lantern Maze")));

        RecyclerView list = visitor.findViewById(R.id.recyclerView);
        // The first row only has a view holder once the list is laid out, which the wait above
        // ensures.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(VisitorDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        VisitorDetailActivity detail = Robolectric.buildActivity(VisitorDetailActivity.class, detailIntent).setup().get();
        View detailRoot = detail.getWindow().getDecorView();
        // The detail has to show "Lantern Maze" too.
        assertTrue(texts(detailRoot).toString(), idleUntil(() -> texts(detailRoot).contains("Lantern Maze")));
    }

    @Test
    public void exitingVisitorModeReturnsToConsent() {
        VisitorRecommendActivity visitor = declinePrivacy();
        // Declining still leaves a nonzero value under this key.
        assertTrue(KVUtils.get().getLong("agree_user_agreement_time", 0L) != 0L);
        visitor.findViewById(R.id.exit).performClick();
        // The default of -1 means a missing key would read -1 and fail; reading 0 shows the key
        // now holds 0.
        assertEquals(0L, KVUtils.get().getLong("agree_user_agreement_time", -1L));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
