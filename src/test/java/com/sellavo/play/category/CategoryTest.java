/*
 * Robolectric tests drive the category screens: each asks the app's navigator to open a screen,
 * takes the recorded start intent, builds that activity from it and idles until text from the
 * backend appears. Lists are read through the text of shown text views, and clicks go to views
 * found by their text or id. The filter and category pickers are dialog fragments found in the
 * activity's fragment manager. One test lays out the score bar at two widths and drives it with
 * touch events. The backend is started, and the user signed out, before each test.
 */
package com.sellavo.play.category;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static com.sellavo.play.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.dialog.CategoryFilterDialog;
import com.sellavo.play.ui.category.AllCategoryDialog;
import com.sellavo.play.ui.category.AllCategoryActivity;
import com.sellavo.play.ui.category.config.CategoryConfigActivity;
import com.sellavo.play.ui.category.detail.CategoryDetailActivity;
import com.sellavo.play.ui.category.detail.CategoryDetailFragment;
import com.sellavo.play.ui.guessLike.GuessLikeActivity;
import com.sellavo.play.view.BothwaySeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/**
 * All categories, a category's game list with its filter, a category's configured page and the
 * guess-you-like list, each opened through the route the app builds.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private Application app;

    @Before
    public void startBackend() throws IOException {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Each call consumes one recorded start, so calls must follow the order the screens were
     * opened in.
     */
    private Intent nextStarted(Class<?> expected) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Only text views that are shown and not empty count, so rows scrolled out of view or hidden
     * tabs are left out.
     */
    private static List<String> shown(android.app.Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void pickedCategoriesOpenTheirGameList() {
        Navigator.openCategory();
        AllCategoryActivity all = Robolectric.buildActivity(AllCategoryActivity.class,
                nextStarted(AllCategoryActivity.class)).setup().get();
        // The message is the shown text, so a timeout reports what the screen held.
        assertTrue(shown(all).toString(), idleUntil(() -> shown(all).contains("Racing")));

        withText(all.findViewById(R.id.right), "Racing").performClick();
        all.findViewById(R.id.positive).performClick();
        Intent detailIntent = nextStarted(CategoryDetailActivity.class);
        // The picked category reaches the detail screen as a comma-separated id string; Racing
        // alone gives "6".
        assertEquals("6", detailIntent.getStringExtra("categoryIds"));
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class, detailIntent).setup().get();
        assertTrue(shown(detail).toString(), idleUntil(() -> shown(detail).contains("Neon Drift")));
        assertFalse("a puzzle game is not listed", shown(detail).contains("Lantern Maze"));
    }

    @Test
    public void confirmingWithNothingPickedOnlyTells() {
        Navigator.openCategory();
        AllCategoryActivity all = Robolectric.buildActivity(AllCategoryActivity.class,
                nextStarted(AllCategoryActivity.class)).setup().get();
        idleUntil(() -> shown(all).contains("Racing"));
        // Confirming with nothing picked shows a toast, and no start is recorded, which assertNull
        // checks.
        all.findViewById(R.id.positive).performClick();
        assertEquals(app.getString(R.string.category_unselected_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void filterByStateNarrowsTheList() {
        // Casual games: released ones, and Paper Planets still to come.
        Navigator.openCategoryDetail("5", "Casual", null);
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class,
                nextStarted(CategoryDetailActivity.class)).setup().get();
        assertTrue(shown(detail).toString(), idleUntil(() -> shown(detail).contains("Moss Garden")));

        // The filter button shows a dialog fragment; idle lets the transaction commit so
        // findFragment can see it.
        detail.findViewById(R.id.filter).performClick();
        idle();
        CategoryFilterDialog filter = findFragment(detail, CategoryFilterDialog.class);
        View dialog = filter.requireDialog().getWindow().getDecorView();
        // Entry 1 of the state list keeps only games still to come: Moss Garden leaves the list
        // and Paper Planets stays.
        withText(dialog, app.getResources().getStringArray(R.array.category_game_states)[1]).performClick();
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue(shown(detail).toString(), idleUntil(() -> !shown(detail).contains("Moss Garden")));
        assertTrue(shown(detail).contains("Paper Planets"));
    }

    @Test
    public void scoreBarKeepsItsRangeOnResizeAndSnapsADragToATick() {
        BothwaySeekBar bar = new BothwaySeekBar(app, Robolectric.buildAttributeSet().build());
        // A first layout at 600 px gives the bar its tick positions before the range is set.
        layOut(bar, 600);
        bar.setSelectedRange(2, 8);
        // Turned: ten steps of 95 px from x 11, so tick 6 is at 581, 7 at 676 and 8 at 771.
        layOut(bar, 972);
        // The end thumb, dragged from tick 8 to half way between ticks 6 and 7.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 771, 5, 0));
        // 628.5 is exactly half way between tick 6 at 581 and tick 7 at 676; the end landing on 7
        // shows a tie snaps to the upper tick, and the untouched start stays at 2 across the
        // resize.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 628.5f, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 628.5f, 5, 0));
        assertEquals(2, bar.getStartStar());
        assertEquals(7, bar.getEndStar());
    }

    private static void layOut(View view, int width) {
        // A height spec of 0 is UNSPECIFIED, so the bar picks its own height, which the layout
        // then uses.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    @Test
    public void categoryConfigPageShowsItsCards() {
        // Category 3 has games, so its config page shows a game card titled from the category.
        assertConfigPageShows(3, "Strategy", "Top rated Strategy");
    }

    @Test
    public void categoryConfigPageWithoutGamesShowsItsBanner() {
        // The debug screen's category: no game of the data is in it.
        assertConfigPageShows(222, "Test", "Strategy week");
    }

    /** Opens a category's config page through the navigator and waits until it shows the text. */
    private void assertConfigPageShows(int id, String title, String text) {
        Navigator.openCategoryConfig(id, title, null);
        CategoryConfigActivity config = Robolectric.buildActivity(CategoryConfigActivity.class,
                nextStarted(CategoryConfigActivity.class)).setup().get();
        assertTrue(shown(config).toString(), idleUntil(() -> shown(config).contains(text)));
    }

    @Test
    public void guessLikeListsGamesFromBackend() {
        Navigator.openGuessLike("discover_LikeGame");
        GuessLikeActivity like = Robolectric.buildActivity(GuessLikeActivity.class,
                nextStarted(GuessLikeActivity.class)).setup().get();
        assertTrue(shown(like).toString(), idleUntil(() -> shown(like).contains("Moss Garden")));
    }

    @Test
    public void categoryDialogAddsACategoryToTheList() {
        Navigator.openCategoryDetail("6", "Racing", null);
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class,
                nextStarted(CategoryDetailActivity.class)).setup().get();
        assertTrue(shown(detail).toString(), idleUntil(() -> shown(detail).contains("Neon Drift")));

        detail.findViewById(R.id.category).performClick();
        idle();
        AllCategoryDialog dialog = findFragment(detail, AllCategoryDialog.class);
        View view = dialog.requireDialog().getWindow().getDecorView();
        // The picker fills from the backend after it opens, so the test waits for Puzzle before
        // clicking it.
        assertTrue(idleUntil(() -> withText(view, "Puzzle") != null));
        withText(view, "Puzzle").performClick();
        view.findViewById(R.id.positive).performClick();
        // Racing stays picked, so both categories are listed now.
        assertTrue(shown(detail).toString(), idleUntil(() -> shown(detail).contains("Lantern Maze")));
        assertTrue(shown(detail).contains("Neon Drift"));
    }

    @Test
    public void detailListLoadsTheNextPageOnRequest() {
        // Action and Casual together hold 14 games: one page of 10, then the rest.
        Navigator.openCategoryDetail("1,5", "Action,Casual", null);
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class,
                nextStarted(CategoryDetailActivity.class)).setup().get();
        // The list checked is the one held by the fragment tagged f0.
        CategoryDetailFragment hot = (CategoryDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = hot.getRecyclerView();
        // Ten games and the load-more row.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 11));
        // Scrolling to index 10 makes the list create the load-more row, so its text is in the
        // view tree.
        list.scrollToPosition(10);
        idle();
        String more = app.getString(com.chad.library.R.string.brvah_load_complete);
        // The load-more row takes the click.
        View row = withText(list, more);
        // The text view is climbed up to the list's direct child, since the row as a whole takes
        // the click.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        // 15 is all 14 games plus the footer row, so the second page was appended.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 15));
        list.scrollToPosition(14);
        // The end text replaces the load-more text once the backend has no further page.
        String end = app.getString(com.chad.library.R.string.brvah_load_end);
        assertTrue(idleUntil(() -> texts(list).contains(end)));
    }
}
