/*
 * Robolectric tests that start GameDetailActivity from the intent its static launchers record,
 * build the activity from that intent, and check the header, the tab count, the dialogs, the
 * toolbar actions, comment sorting and the error page against the server that TestBackend.start
 * returns. The public open helper is the common entry point, and GameUrgeVideoTest and
 * IndexTabsTest reuse it. It asserts which component was launched, then polls until the info
 * fragment is attached and the header holds more than one text, so each caller starts on a filled
 * page. clickText and find click a view by its visible text through a depth-first walk of the view
 * tree, and comments reads comment contents straight from the comment list's adapter. Tests that
 * act for a user call TestBackend.signIn before opening the page.
 */
package com.sellavo.play.game;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.history.HistoryEntry;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.model.database.AppDatabase;
import com.sellavo.play.model.entity.comment.CommentInfo;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.game.detail.comment.GameCommentFragment;
import com.sellavo.play.ui.game.detail.info.GameInfoFragment;
import com.sellavo.play.ui.game.detail.info.bigevent.GameEventDialog;
import com.sellavo.play.ui.game.detail.info.history.HistoryItemDialog;
import com.sellavo.play.ui.game.detail.weal.GameWealFragment;
import com.sellavo.play.ui.report.game.ReportGameActivity;
import com.sellavo.play.ui.share.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import modules.UtilModule;
import stubs.server.BackendServer;

/** Game detail opened the way a game card opens it, with its info and weal tabs and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    /**
     * Reassigned before every test; tests read its requests() log to prove which backend calls a
     * UI action made.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    /** Opens the detail through the app's launcher and waits until the header shows the title. */
    public static GameDetailActivity open(long gameId) {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher does not build the activity itself; it only starts an intent, which the
        // shadow application queues for the next line to take.
        GameDetailActivity.launchGameDetail(gameId, 0, false, null);
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call
        // returns the following intent, not this one.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible, so fragments
        // attach and the first requests go out.
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, next).setup().get();
        // Both conditions must hold: the info fragment must be attached and the header must hold
        // more than one text, which keeps callers from reading an unfilled header.
        assertTrue(idleUntil(() -> findFragment(activity, GameInfoFragment.class) != null
                && texts(activity.findViewById(R.id.head_view)).size() > 1));
        return activity;
    }

    @Test
    public void detailShowsHeaderTabsAndRecordsTheVisit() throws Exception {
        // Game 1001 has no welfare page, which the two-page check below depends on.
        GameDetailActivity activity = open(1001);
        View root = activity.getWindow().getDecorView();
        // Checked without polling, because open already waited for the header to fill.
        assertTrue(texts(activity.findViewById(R.id.head_view)).contains("8.7"));
        // The download button offers the package with its size.
        assertTrue(texts(activity.findViewById(R.id.bottom_download_btn)).toString(),
                texts(activity.findViewById(R.id.bottom_download_btn)).contains("Download 3.0M"));
        // The description is polled because it can arrive after the header that open waited for.
        assertTrue(idleUntil(() -> texts(root).contains("Star Harbor is made by the team behind other titles of its studio."
                + " Fast-paced fights and tight controls. Updated regularly with new content.")));
        // The game's notice line.
        assertTrue(idleUntil(() -> texts(root).contains("Season pass on sale this week")));
        // Info and comment tabs; no weal tab for this game.
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.viewpager)).getAdapter().getItemCount());
        // The visit is written to the access records in Room.
        AtomicReference<HistoryEntry> record = new AtomicReference<>();
        // A separate database instance for the same Room store; it is closed at the end of the
        // test.
        AppDatabase db = new UtilModule().provideDatabase(activity);
        assertTrue(idleUntil(() -> {
            // Room refuses queries on the main thread by default, so each poll runs the lookup on
            // a new thread and joins it before reading the result; the key is game id 1001 with 1
            // as the second argument.
            Thread t = new Thread(() -> record.set(db.historyDao().findByKey(1001, 1)));
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                // An interrupted join fails the test at once instead of counting as a false poll.
                throw new AssertionError(e);
            }
            return record.get() != null;
        }));
        db.close();
    }

    @Test
    public void headerLinesHoldTheDownloadCountAndPublisher() {
        View head = open(1001).findViewById(R.id.head_view);
        // The header texts are the failure message, so a mismatch shows what the header did hold.
        assertTrue(texts(head).toString(), idleUntil(() -> texts(head).contains("128.4K downloads")
                && texts(head).contains("Publisher: Nordlight Studio")));
    }

    @Test
    public void bigEventAndHistoryVersionsOpenTheirDialogs() {
        GameDetailActivity activity = open(1001);
        // The click only asks for the dialog; the fragment is found through the fragment manager,
        // and its window text is polled afterwards.
        activity.findViewById(R.id.big_event_content).performClick();
        assertTrue(idleUntil(() -> findFragment(activity, GameEventDialog.class) != null));
        GameEventDialog events = findFragment(activity, GameEventDialog.class);
        assertTrue(idleUntil(() -> texts(events.requireDialog().getWindow().getDecorView()).contains("Double rewards all weekend.")));

        GameInfoFragment info = findFragment(activity, GameInfoFragment.class);
        // The history row belongs to the info fragment's view, so it is looked up there rather
        // than in the activity.
        info.requireView().findViewById(R.id.history).performClick();
        assertTrue(idleUntil(() -> findFragment(activity, HistoryItemDialog.class) != null));
        HistoryItemDialog history = findFragment(activity, HistoryItemDialog.class);
        assertTrue(idleUntil(() -> texts(history.requireDialog().getWindow().getDecorView()).contains("Version 2.3.0: improvements.")));
    }

    @Test
    public void gameWithWelfareGetsWealTab() {
        // Game 1002 has welfare, so the pager gets a third page.
        GameDetailActivity activity = open(1002);
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getItemCount());
        // Jumping without smooth scrolling selects page 2 at once; ViewPager2 creates page
        // fragments as they are needed, so the weal fragment is expected only after this
        // selection.
        pager.setCurrentItem(2, false);
        assertTrue(idleUntil(() -> findFragment(activity, GameWealFragment.class) != null));
    }

    @Test
    public void followCollectShareAndReportFromTheToolbar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Signing in comes before open, so the page loads with this user's follow and collect
        // state.
        TestBackend.signIn("detail-actions@example.com");
        GameDetailActivity activity = open(1003);
        View root = activity.getWindow().getDecorView();

        // After the click the attention button has to show the attention string.
        activity.findViewById(R.id.attention).performClick();
        assertTrue(idleUntil(() -> texts(activity.findViewById(R.id.attention)).contains(app.getString(R.string.attention))));

        activity.findViewById(R.id.more).performClick();
        assertTrue(idleUntil(() -> findFragment(activity, MenuDialog.class) != null));
        clickText(findFragment(activity, MenuDialog.class).requireDialog().getWindow().getDecorView(), app.getString(R.string.add_favorites));
        // The collect flag is read from the activity's view model, and the request log below must
        // hold a gameCollection call with add.
        assertTrue(idleUntil(() -> activity.viewModel.getGameDetailInfo().isCollect()));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("gameCollection") && r.contains("add")));

        activity.findViewById(R.id.share).performClick();
        assertTrue(idleUntil(() -> findFragment(activity, ShareDialog.class) != null));

        // The menu is opened a second time; the wait also requires its dialog, because
        // requireDialog on the next line throws when there is none.
        activity.findViewById(R.id.more).performClick();
        assertTrue(idleUntil(() -> findFragment(activity, MenuDialog.class) != null
                && findFragment(activity, MenuDialog.class).getDialog() != null));
        clickText(findFragment(activity, MenuDialog.class).requireDialog().getWindow().getDecorView(), app.getString(R.string.report));
        // No poll is needed: clickText already idles after the click, so the report intent is
        // queued by now.
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportGameActivity.class.getName(), report.getComponent().getClassName());
        // The default of 0 makes a missing gid extra fail the comparison.
        assertEquals(1003, report.getLongExtra("gid", 0));
    }

    @Test
    public void collectedGameOffersRemovalAndIsUncollected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This user has the game in her collection.
        TestBackend.signIn("mira@example.com");
        // Game 1005 is already collected for this user, so the menu offers removal instead of
        // adding.
        GameDetailActivity activity = open(1005);
        activity.findViewById(R.id.more).performClick();
        assertTrue(idleUntil(() -> findFragment(activity, MenuDialog.class) != null));
        clickText(findFragment(activity, MenuDialog.class).requireDialog().getWindow().getDecorView(), app.getString(R.string.remove_favorites));
        assertTrue(idleUntil(() -> !activity.viewModel.getGameDetailInfo().isCollect()));
        // The removal has to reach the server as a gameCollection call with cancel.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("gameCollection") && r.contains("cancel")));
    }

    /** Clicks the clickable view holding the shown text. */
    static void clickText(View root, String text) {
        // The first TextView whose text matches; a null result fails with the searched text as the
        // message.
        View view = find(root, text);
        assertNotNull(text, view);
        // The text often sits inside a row whose container holds the listener, so the walk climbs
        // parents to the first view with one; a listener must exist somewhere above, since
        // climbing past the root reaches a parent that is not a View and the cast fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling after the click runs the work the click posts before the caller asserts on it.
        TestBackend.idle();
    }

    /**
     * Pre-order depth-first search in child order, so the first match wins; contentEquals compares
     * the CharSequence itself, so styled text still matches by its characters.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void commentTabListsCommentsWithStarsAndSortsByNewest() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher opens tab index 1, the comment tab; open is not used because it waits for
        // the info fragment and header instead.
        GameDetailActivity.launchGameDetailWithTab(1001, 1);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // At least four comments have to be loaded before the order of the list is checked.
        assertTrue(idleUntil(() -> findFragment(activity, GameCommentFragment.class) != null
                && findFragment(activity, GameCommentFragment.class).getView() != null
                && comments(findFragment(activity, GameCommentFragment.class)).size() >= 4));
        GameCommentFragment tab = findFragment(activity, GameCommentFragment.class);
        // The star summary heads the list; the default order puts the most liked comment first.
        assertTrue(texts(tab.requireView()).contains("8.5"));
        assertEquals("Runs smoothly on my old phone.", comments(tab).get(0));

        // The sort bar is the third row.
        tab.getRecyclerView().scrollToPosition(2);
        assertTrue(idleUntil(() -> tab.requireView().findViewById(R.id.newest) != null));
        tab.requireView().findViewById(R.id.newest).performClick();
        // Sorting is confirmed only when a different comment comes first in the adapter data.
        assertTrue(idleUntil(() -> "Great controls and no ads in my way.".equals(comments(tab).get(0))));
    }

    @Test
    public void unknownGameShowsTheErrorPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Id 999999 is unknown to the server.
        GameDetailActivity.launchGameDetail(999999, 0, false, null);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(idleUntil(() -> texts(activity.getWindow().getDecorView()).contains(app.getString(R.string.default_network_error))));
        // The error page takes the place of the content, so no info fragment is attached.
        assertEquals(null, findFragment(activity, GameInfoFragment.class));
    }

    /** Contents of the comment rows the tab's list holds, in order. */
    private static List<String> comments(GameCommentFragment tab) {
        // Returns an empty list when the adapter is not a BaseQuickAdapter.
        List<String> out = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = tab.getRecyclerView();
        if (list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                // Header and sort rows are skipped, so index 0 is the first comment, not adapter
                // position 0.
                if (item instanceof CommentInfo) {
                    out.add(((CommentInfo) item).getContent());
                }
            }
        }
        return out;
    }
}
