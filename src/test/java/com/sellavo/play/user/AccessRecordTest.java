/*
 * Robolectric tests of the access record page. The first test creates records in two ways: it
 * opens an activity page through ARouter, which records its own visit, and it writes a game visit
 * directly through a DatabaseRepository. It then opens the page, checks both tabs, deletes the
 * activity records in edit mode, and reads the table with stored to confirm the result. The second
 * test opens the page with nothing saved and expects edit mode to be refused.
 */
package com.sellavo.play.user;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import app.navigation.Navigator;
import app.repository.DatabaseRepository;
import modules.UtilModule;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.ui.accessrecord.AccessRecordActivity;
import com.sellavo.play.ui.browser.ActionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import stubs.server.BackendServer;

/**
 * Access records (Room table tb_access_record): visits to games and activities, listed by day on
 * the access record page, selected and deleted there.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessRecordTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }


    /**
     * This is true only when every word appears among the page's texts; with no words it is always
     * true.
     */
    private static boolean shows(AccessRecordActivity page, String... words) {
        return texts(page.getWindow().getDecorView()).containsAll(List.of(words));
    }

    /** The rows of the table for one record type. */
    private static List<?> stored(DatabaseRepository records, int type) {
        try {
            // Wrapping InterruptedException means stored declares no checked exception, so it can
            // be called from the lambda given to idleUntil.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> records.getAccessRecord(type, cont));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void visitedGamesAndActivitiesAreListedByDayAndDeleted() throws Exception {
        // An activity page records its visit when it opens; a game page records the same way
        // through the app's database repository.
        ARouter.getInstance().build("/app/action").withLong("id", 801).withString("title", "Spring festival")
                .withString("url", server.baseUrl() + "/h5/event/801").navigation();
        ProfileEditTest.next(ActionActivity.class);
        DatabaseRepository records = new DatabaseRepository(
                new UtilModule().provideDatabase(RuntimeEnvironment.getApplication()));
        // Record type 1 is a game visit, and the checks below read it back under type 1. The
        // activity visit is read under type 3.
        records.saveAccessRecord(1004, TimeUtils.getCurrentTimesTamp(), 1, null);
        // idle lets the save finish before the page is opened.
        idle();

        Navigator.openAccessRecord();
        AccessRecordActivity page = ProfileEditTest.next(AccessRecordActivity.class).get();
        // The day header is matched as ISO text, in the form yyyy-MM-dd.
        String today = LocalDate.now().toString();
        assertTrue(idleUntil(() -> shows(page, today, "Neon Drift")));
        ViewPager2 tabs = page.findViewById(R.id.viewpager);
        // Switching to the second tab without animation makes its activity list load right away.
        tabs.setCurrentItem(1, false);
        assertTrue(idleUntil(() -> shows(page, "Spring festival")));

        // Edit, select all, delete: the activity leaves the list and the table.
        page.toolbar.right.performClick();
        page.findViewById(R.id.select_all).performClick();
        page.findViewById(R.id.delete).performClick();
        assertTrue(idleUntil(() -> !shows(page, "Spring festival")));
        // The table is checked with polling, because the delete finishes after the list updates.
        assertTrue(idleUntil(() -> stored(records, 3).isEmpty()));
        assertEquals(1, stored(records, 1).size());
    }

    @Test
    public void editingNoRecordsIsRefused() {
        Navigator.openAccessRecord();
        AccessRecordActivity page = ProfileEditTest.next(AccessRecordActivity.class).get();
        idle();
        // No record was saved in this test, so the edit button shows a toast and does not enter
        // edit mode.
        page.toolbar.right.performClick();
        assertEquals(page.getString(R.string.edit_data_empty), ShadowToast.getTextOfLatestToast());
    }
}
