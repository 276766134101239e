/*
 * Robolectric tests of the collection page. The first test signs in, adds two games and one
 * activity through UserRepository suspend calls run by the run helper, and opens the page. It
 * deletes every game in edit mode and checks the empty text, a cancel request recorded by the
 * server, and that the activity tab still lists the activity. The second test opens an empty
 * collection and checks that edit mode is refused and the toolbar label stays unchanged.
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
import app.repository.RepositoryProvider;
import app.repository.UserRepository;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.ui.user.collection.MyCollectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import stubs.server.BackendServer;

/**
 * My collection, opened from its route: games and activities the user collected, and cancelling
 * them in edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }


    /**
     * Every word must appear among the page's texts.
     */
    private static boolean shows(MyCollectionActivity page, String... words) {
        return texts(page.getWindow().getDecorView()).containsAll(List.of(words));
    }

    /**
     * The helper blocks until the suspend call finishes and discards its result, so each
     * repository call can be passed as a short lambda.
     */
    private static void run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope,
            kotlin.coroutines.Continuation<? super Object>, Object> call) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    @Test
    public void collectedGamesAndActivitiesAreListedAndCancelled() throws Exception {
        // Signing in comes first so the favorites added below belong to this account; each test
        // uses its own email.
        TestBackend.signIn("collect-games@example.com");
        UserRepository users = RepositoryProvider.getInstance().getUserRepository();
        // Collected where the app collects them: on a game's page and on an activity's page.
        run((scope, cont) -> users.addFavoriteGame(1004, cont));
        run((scope, cont) -> users.addFavoriteGame(1006, cont));
        run((scope, cont) -> users.addFavoriteAction(801, cont));

        Navigator.openCollection();
        MyCollectionActivity page = ProfileEditTest.next(MyCollectionActivity.class).get();
        // Both game titles must be shown before edit mode is entered.
        assertTrue(idleUntil(() -> shows(page, "Neon Drift", "Skyline Kickoff")));

        // Edit, select all, delete: the games leave the list and the collection.
        page.toolbar.right.performClick();
        page.findViewById(R.id.select_all).performClick();
        page.findViewById(R.id.delete).performClick();
        // The empty text appears only after the games list has been emptied.
        String empty = page.getString(R.string.my_collection_game_empty);
        assertTrue(idleUntil(() -> shows(page, empty)));
        // The server keeps each request as a string; the delete must have sent the game collection
        // cancel call.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("c=gameCollection&a=cancel")));

        ((ViewPager2) page.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        assertTrue(idleUntil(() -> shows(page, "Spring festival")));
    }

    @Test
    public void editingAnEmptyCollectionIsRefused() throws Exception {
        TestBackend.signIn("collect-empty@example.com");
        Navigator.openCollection();
        MyCollectionActivity page = ProfileEditTest.next(MyCollectionActivity.class).get();
        String empty = page.getString(R.string.my_collection_game_empty);
        assertTrue(idleUntil(() -> shows(page, empty)));
        // The collection is empty, so the click only shows the edit_data_empty toast.
        page.toolbar.right.performClick();
        assertEquals(page.getString(R.string.edit_data_empty), ShadowToast.getTextOfLatestToast());
        // The label stays at its edit text, which shows that edit mode did not start.
        assertEquals(page.getString(R.string.my_collection_edit), page.toolbar.right.getText().toString());
    }
}
