/*
 * Robolectric tests drive the search screen end to end against the stub backend that TestBackend
 * starts before each test. Each test opens SearchActivity through the app's own Navigator route
 * and builds the activity from the intent that route started. Results arrive asynchronously, so
 * the tests poll the view tree with idleUntil and texts until the expected words appear. findList
 * locates the visible result list under the pager, and recentWords reads the search history
 * straight from the app's Room database. The global settings are loaded in the @Before step,
 * because screens read AppConfig.globalSetting once they are built.
 */
package com.sellavo.play.search;

import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static com.sellavo.play.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.history.NamePair;
import app.navigation.Navigator;
import app.repository.RepositoryProvider;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.model.database.AppDatabase;
import com.sellavo.play.model.entity.GlobalSetting;
import com.sellavo.play.TestBackend;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.search.SearchActivity;
import com.sellavo.play.view.IconView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import stubs.server.BackendServer;

/**
 * The search screen: its start page (history, hot words, guesses), suggestions while typing and
 * results in tabs for games, users and studios.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void pointAppAtBackend() throws Exception {
        // The backend is started first so that the settings request below has a server to answer
        // it.
        TestBackend.start();
        // The splash screen loads the global settings before any other screen opens.
        AppConfig.globalSetting = (GlobalSetting) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> RepositoryProvider.getInstance().getAccountRepository().getGlobalConfig(done));
    }

    /** Opens the search screen the way the app does, through its route. */
    private static SearchActivity openSearch(String hint, String keyword) {
        // Robolectric's application records every activity start, which lets the route's intent be
        // taken back out of it below.
        Application app = RuntimeEnvironment.getApplication();
        Navigator.openSearch(hint, keyword, "test", 0);
        // getNextStartedActivity takes the queued intent out of the record, and null here means
        // the route started nothing.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the search route opens a screen", intent);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // setup() carries the activity through create, start and resume and makes it visible, so
        // its views can be found and clicked at once.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void startPageShowsHotWordsAndGuesses() {
        // With an empty keyword the start page is shown; "Star" only fills the hint.
        SearchActivity activity = openSearch("Star", "");
        View hot = activity.findViewById(R.id.hot_keys);
        // assertTrue fails the test if idleUntil reports that the hot word never appeared.
        assertTrue(idleUntil(() -> texts(hot).contains("Lantern Maze")));
        View discover = activity.findViewById(R.id.discover);
        assertTrue(idleUntil(() -> texts(discover).contains("puzzle")));
    }

    @Test
    public void typingSuggestsAndSubmittingShowsGameResults() throws Exception {
        SearchActivity activity = openSearch("", "");
        EditText input = activity.findViewById(R.id.input);
        // Only the text is set and no search is run, so any suggestion below comes from typing
        // alone.
        input.setText("Harbor");
        View related = activity.findViewById(R.id.related);
        assertTrue("suggestions while typing", idleUntil(() -> texts(related).contains("Harbor Chess")));

        activity.findViewById(R.id.search).performClick();
        View container = activity.findViewById(R.id.container);
        assertTrue("game results", idleUntil(() -> texts(container).contains("Bubble Harbor")));
        // One page holds every hit: at its bottom the list says it has reached its end.
        RecyclerView list = findList(container);
        // This is the load-more footer's end text, which is read from resources so the check
        // follows the current locale.
        String end = RuntimeEnvironment.getApplication().getString(R.string.brvah_load_end);
        // Each poll scrolls 100 pixels further, so the footer at the bottom of the page is
        // eventually laid out and its text can be read.
        assertTrue(idleUntil(() -> {
            list.scrollBy(0, 100);
            return texts(container).contains(end);
        }));
        // A second hit from the same single page, read once the whole list has been scrolled
        // through.
        assertTrue(texts(container).contains("Star Harbor"));

        // Tapping a result opens that game's page.
        list.scrollToPosition(0);
        // The view holder at position 0 exists only after the list has laid out again following
        // scrollToPosition, so the test waits for it before clicking.
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap on the row is expected to be the next activity start that the application
        // records.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void keyboardSearchKeySearches() {
        SearchActivity activity = openSearch("", "");
        EditText input = activity.findViewById(R.id.input);
        input.setText("Harbor");
        // The keyboard sends the action the field's layout asks for.
        input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        View container = activity.findViewById(R.id.container);
        assertTrue("game results", idleUntil(() -> texts(container).contains("Bubble Harbor")));
    }

    @Test
    public void searchingASharedLinkOpensItsGame() {
        SearchActivity activity = openSearch("", "");
        ((EditText) activity.findViewById(R.id.input)).setText("SHARE1001");
        activity.findViewById(R.id.search).performClick();
        // The link is resolved in the background; the game it points to opens.
        Application app = RuntimeEnvironment.getApplication();
        List<String> opened = new ArrayList<>();
        // Each poll takes at most one started intent from the queue and records its class. Any
        // screens that start before the game page are stepped over until the game page shows up.
        assertTrue(idleUntil(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without a component are skipped, because getClassName would throw on them.
            if (next != null && next.getComponent() != null) {
                opened.add(next.getComponent().getClassName());
            }
            return opened.contains(GameDetailActivity.class.getName());
        }));
    }

    @Test
    public void userAndStudioTabsShowTheirHitsOrEmptyStates() {
        // The keyword comes in with the route, so the search runs as soon as the screen opens,
        // with no click.
        SearchActivity activity = openSearch("", "Ken");
        View container = activity.findViewById(R.id.container);
        Application app = RuntimeEnvironment.getApplication();
        // No game answers the word: the best-rated games are offered instead.
        assertTrue(idleUntil(() -> texts(container).contains("Moss Garden")));
        ViewPager2 pager = container.findViewById(R.id.viewpager);
        // Tab index 1 is the user tab and index 2 is the studio tab. Passing false to
        // setCurrentItem jumps without a smooth scroll, so the page switches at once.
        pager.setCurrentItem(1, false);
        assertTrue("the user tab", idleUntil(() -> texts(container).contains("Ken")));
        pager.setCurrentItem(2, false);
        // search_firm_empty is the studio tab's empty-state text, which is expected because no
        // studio matches "Ken".
        assertTrue("the studio tab", idleUntil(() -> texts(container).contains(app.getString(R.string.search_firm_empty))));
    }

    @Test
    public void studioTabShowsTheNextSearchFromTheSameScreen() {
        SearchActivity studios = openSearch("", "Nordlight");
        View found = studios.findViewById(R.id.container);
        // This waits only for the pager to exist, because the cast and setCurrentItem below would
        // fail on null.
        idleUntil(() -> found.findViewById(R.id.viewpager) != null);
        ((ViewPager2) found.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        assertTrue(idleUntil(() -> texts(found).contains("Nordlight Studio")));

        ((EditText) studios.findViewById(R.id.input)).setText("Copperfox");
        studios.findViewById(R.id.search).performClick();
        // Both checks together show that the studio list was replaced by the new search, not
        // appended to.
        assertTrue(idleUntil(() -> texts(found).contains("Copperfox Games") && !texts(found).contains("Nordlight Studio")));
    }

    @Test
    public void gameResultsArePagedOnScroll() {
        // More than one page of games answers "a".
        SearchActivity activity = openSearch("", "a");
        View container = activity.findViewById(R.id.container);
        // findList is null until results are shown, so it is checked before getAdapter is called.
        assertTrue(idleUntil(() -> findList(container) != null && findList(container).getAdapter().getItemCount() > 0));
        RecyclerView list = findList(container);
        // Scrolling to the last item reaches the end of the list, which triggers loading the next
        // page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue("the second page is added", idleUntil(() -> list.getAdapter().getItemCount() > 11));
    }

    @Test
    public void searchedWordsAreKeptInHistoryUntilCleared() {
        SearchActivity first = openSearch("", "Neon");
        // Reading the database checks the stored row, not only what the screen shows.
        assertTrue("written to the history table", idleUntil(() -> recentWords().contains("Neon")));
        // The first screen is finished so that only the new screen below is running.
        first.finish();

        SearchActivity again = openSearch("", "");
        View history = again.findViewById(R.id.history);
        assertTrue("the word is offered again", idleUntil(() -> texts(history).contains("Neon")));
        // The clear button is looked up inside the history section, so only that section's control
        // is tapped.
        history.findViewById(R.id.clear).performClick();
        idle();
        // isShown is false once the section or any of its ancestors is hidden.
        assertFalse(history.isShown());
        assertTrue(idleUntil(() -> recentWords().isEmpty()));
    }

    @Test
    public void emptyInputSearchesTheHintOrAsksForAWord() {
        Application app = RuntimeEnvironment.getApplication();
        SearchActivity noHint = openSearch("", "");
        noHint.findViewById(R.id.search).performClick();
        idle();
        assertEquals(app.getString(R.string.search_input_empty), ShadowToast.getTextOfLatestToast());
        // The results container stays hidden because no search ran.
        assertFalse(noHint.findViewById(R.id.container).isShown());

        // With an empty input and the hint "Lantern", the hint is searched as if it had been
        // typed.
        SearchActivity withHint = openSearch("Lantern", "");
        withHint.findViewById(R.id.search).performClick();
        View container = withHint.findViewById(R.id.container);
        assertTrue(idleUntil(() -> texts(container).contains("Lantern Maze")));
    }

    @Test
    public void hotMiniGameTapIsRecordedAsAMiniGameSearch() throws Exception {
        // The BackendServer handle returned by start is kept here so that the requests the backend
        // received can be read below.
        BackendServer server = TestBackend.start();
        SearchActivity activity = openSearch("", "");
        RecyclerView minis = activity.findViewById(R.id.hot_mini_rv);
        assertTrue(idleUntil(() -> minis.findViewHolderForAdapterPosition(0) != null));
        minis.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap is kept as the mini game's search trace, not as a visit to a studio.
        assertTrue(idleUntil(() -> server.requests().toString().contains("/trace/search_mini.js")));
        assertFalse(server.requests().toString().contains("c=company&a=visit"));
    }

    @Test
    public void categoryHitShowsItsIcon() {
        SearchActivity activity = openSearch("", "Puzzle");
        View container = activity.findViewById(R.id.container);
        // The category the word names leads the results, its icon beside its name.
        assertTrue(idleUntil(() -> {
            // withText yields the view showing exactly that text, or null while it is not there
            // yet.
            View name = withText(container, "Puzzle");
            // The category's IconView is the name's parent, and an icon width above zero shows
            // that the icon has been loaded.
            return name != null && ((IconView) name.getParent()).getIcon().getWidth() > 0;
        }));
    }

    /** The words in the app's search history table, newest first. */
    private static List<String> recentWords() {
        // Building Room on the same file name as the app's database reads the rows the app wrote.
        // allowMainThreadQueries is needed because the test runs on the main thread.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "app_database.db")
                .allowMainThreadQueries().build();
        try {
            List<String> words = new ArrayList<>();
            // Twenty recent entries are requested, and the first value of each pair is taken as
            // the word.
            for (NamePair pair : db.searchDao().queryRecent(20)) {
                words.add(pair.getFirst());
            }
            return words;
        } finally {
            // Closing in finally releases this second database instance even when the query
            // throws.
            db.close();
        }
    }

    /** The first result list shown under the view (not the pager's own list of pages). */
    private static RecyclerView findList(View view) {
        // isShown excludes the lists on hidden tab pages. The parent check skips ViewPager2's
        // internal RecyclerView, whose direct parent is the pager.
        if (view instanceof RecyclerView && view.isShown() && !(view.getParent() instanceof ViewPager2)) {
            return (RecyclerView) view;
        }
        // The search is depth-first in child order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
