/*
 * Drives the standalone rank screen under Robolectric. A Navigator call asks for tab id 3 and
 * records an intent, and the activity is then built from that intent. The test waits for the
 * backend-fed list to show a reservable title and checks that the pager landed on position 2. It
 * then scrolls that tab's list to its last row and clicks the row's container to confirm it starts
 * the all-categories screen.
 */
package com.sellavo.play.index;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static com.sellavo.play.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.navigation.Navigator;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.ui.category.AllCategoryActivity;
import com.sellavo.play.ui.index.ranklist.RankActivity;
import com.sellavo.play.ui.index.ranklist.RankFragment;
import com.sellavo.play.ui.index.ranklist.RankTabFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * The rank page on its own, opened by a rank action: the asked-for tab is selected and lists its
 * games from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    /**
     * Runs before each test so the backend is up before any screen sends its first request.
     */
    @Before
    public void startBackend() throws IOException {
        TestBackend.start();
    }

    @Test
    public void rankActionOpensReservationTabWithUpcomingGames() {
        Application app = RuntimeEnvironment.getApplication();
        // Under Robolectric a started activity is only recorded, not launched, so the activity is
        // built by hand from the recorded intent and receives the tab id unchanged.
        Navigator.openRankTab(3, "test");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), next.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so its pager, fragments and
        // first requests exist before anything is checked.
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, next).setup().get();
        // The decor view is the search root, so text can be found in any fragment in the window,
        // not just in one tab's list.
        View root = rank.getWindow().getDecorView();
        // Cloud Keepers is reservable (status 4); released games are not on this tab.
        assertTrue(texts(root).toString(), idleUntil(() -> texts(root).contains("Cloud Keepers")));
        // Tab id 3 lands on position 2, so the ids start at 1 while pager positions start at 0.
        ViewPager2 pager = rank.findViewById(R.id.viewpager);
        assertEquals("the tab of id 3 is the third", 2, pager.getCurrentItem());
        // The last page ends with the link to all categories, which opens them.
        String more = app.getString(R.string.rank_appointment_bottom_text);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position, so "f2" is the third tab.
        RankTabFragment tab = (RankTabFragment) findFragment(rank, RankFragment.class)
                .getChildFragmentManager().findFragmentByTag("f2");
        RecyclerView list = tab.getRecyclerView();
        // Only rows near the screen have views, so the list scrolls to the last index to bind the
        // footer; 12 items would give index 11.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Lets the layout pass bind the scrolled-to row before its text is searched.
        idle();
        assertTrue(texts(root).contains(more));
        // The matched text view's parent is taken as the row, so the container inside it is the
        // click target.
        View row = (View) withText(root, more).getParent();
        row.findViewById(R.id.container).performClick();
        assertEquals(AllCategoryActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
