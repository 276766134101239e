/*
 * A Robolectric test posts a comment directly through the API service, then opens the signed-in
 * user's comment list and deletes that comment from its menu. The post runs inside runBlocking, so
 * the list is opened only after the backend has answered. The clickText helper from
 * CommentDetailTest is reused to tap the delete entry in the menu dialog's own window.
 */
package com.sellavo.play.comment;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.navigation.Navigator;
import app.network.NetworkManager;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.model.entity.base.ApiResult;
import com.sellavo.play.ui.user.comment.MyCommentActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** The signed-in user's own comments, and deleting one from its menu. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void ownCommentsListedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn("mine@example.com");
        // addComment is a suspend function, so the coroutine's continuation is passed as its last
        // argument through a raw Continuation cast, which is what the suppressed warnings cover.
        // The result comes back as Object and is cast to ApiResult.
        ApiResult<?> posted = (ApiResult<?>) BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                NetworkManager.getInstance().getApiService().addComment(1, 1008, 0, "Cosy farming, short sessions.",
                        8f, 0, 0, 0, "", "", "", "", (Continuation) cont));
        // If the post fails, the backend's message becomes the assertion message.
        assertTrue(posted.getMsg(), posted.isSuccess());

        // Navigator only records the intent; it is checked and then built like the other screens.
        Navigator.openUserComments();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyCommentActivity.class.getName(), next.getComponent().getClassName());
        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class, next).setup().get();
        View root = mine.getWindow().getDecorView();
        assertTrue(idleUntil(() -> texts(root).contains("Cosy farming, short sessions.")));
        assertTrue(texts(root).contains("Tiny Harvest"));

        // findViewById returns the first view in the hierarchy with this id, so this taps the menu
        // of the first row that has one.
        root.findViewById(R.id.more).performClick();
        assertTrue(idleUntil(() -> findFragment(mine, MenuDialog.class) != null
                && findFragment(mine, MenuDialog.class).getDialog() != null));
        // The menu is a dialog with its own window, so its delete entry is searched there.
        CommentDetailTest.clickText(findFragment(mine, MenuDialog.class).requireDialog().getWindow().getDecorView(),
                app.getString(R.string.delete));
        assertTrue(idleUntil(() -> !texts(root).contains("Cosy farming, short sessions.")));
    }
}
