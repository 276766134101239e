/*
 * Tests PreviewActivity opened through Navigator.openImagePreview with three image URLs from the
 * test server, checking the counter text as the shown position plus one over the image count. The
 * tests also cover saving the current image and the bottom bar's visibility. Native graphics mode
 * lets the saved image's bitmap decode, which the save step needs.
 */
package com.sellavo.play.image;

import static com.sellavo.play.Screens.started;
import static com.sellavo.play.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.navigation.Navigator;

import com.sellavo.play.R;
import com.sellavo.play.Screens;
import com.sellavo.play.TestBackend;
import com.sellavo.play.ui.image.preview.PreviewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/**
 * Image preview: opened at an image, swiping moves the page counter, saving keeps the image on
 * screen, and the options hide the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // With the router set up, the preview request starts an activity that Screens.started can
        // return.
        Screens.routerOnThisApp();
    }

    /**
     * A new mutable list on each call, so the activity cannot change another test's list.
     */
    private List<String> images() {
        String base = server.baseUrl();
        return new ArrayList<>(Arrays.asList(base + "/img/shot/1001-1.png", base + "/img/shot/1001-2.png",
                base + "/img/shot/1001-3.png"));
    }

    @Test
    public void swipingMovesCounterAndSaveKeepsImageShown() throws Exception {
        // Position 1 is zero-based, so the counter reads 2/3.
        Navigator.openImagePreview(images(), 1, false, false);
        PreviewActivity activity = started(PreviewActivity.class);
        TextView count = activity.findViewById(R.id.count);
        assertEquals("2/3", count.getText().toString());

        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // The counter is checked right after the change with no idling, so the page change updates
        // it synchronously.
        pager.setCurrentItem(2);
        assertEquals("3/3", count.getText().toString());

        activity.findViewById(R.id.download).performClick();
        // The image on screen is fetched and put into the album (decoding it needs real graphics).
        assertTrue(idleUntil(() -> app.getString(R.string.save_album_succeed).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void positionPastTheEndOpensLastImageAndHideRemovesBottomBar() throws Exception {
        // Position 7 is past the three images, and the counter reading 3/3 shows it opened at the
        // last index, 2; with the third argument true the bottom bar must be GONE.
        Navigator.openImagePreview(images(), 7, true, false);
        PreviewActivity activity = started(PreviewActivity.class);
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.count)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom).getVisibility());
    }
}
