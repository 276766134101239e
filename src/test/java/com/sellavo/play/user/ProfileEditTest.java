package com.sellavo.play.user;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ClickThrottle;
import app.navigation.Navigator;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.model.entity.EditUserInfo;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.ui.home.UserHomeActivity;
import com.sellavo.play.ui.image.crop.ImageCropActivity;
import com.google.gson.Gson;
import com.sellavo.play.ui.user.bindphone.BindPhoneActivity;
import com.sellavo.play.ui.user.country.RegionActivity;
import com.sellavo.play.ui.user.nickname.NicknameActivity;
import com.sellavo.play.ui.user.signature.SignatureActivity;
import com.sellavo.play.ui.user.userinfo.BirthdayDialog;
import com.sellavo.play.ui.user.userinfo.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;

import stubs.server.BackendServer;
import user.UserManager;

/**
 * Profile editing from the edit button of one's own home page: each field is saved to the
 * backend stand-in and shown again on the user info page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }


    /** The next activity the app started, built and shown. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Signs in and opens the user info page from the home page's edit button. */
    private ActivityController<UserInfoActivity> openUserInfo(String email) throws Exception {
        UserInfo me = TestBackend.signIn(email);
        UserHomeActivity home = UserHomeTest.openHome(me.getUserId(), me.getNickname());
        home.findViewById(R.id.edit_info).performClick();
        ActivityController<UserInfoActivity> info = next(UserInfoActivity.class);
        assertTrue(idleUntil(() -> shows(info.get(), me.getNickname())));
        return info;
    }

    private static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Waits until the screen closes itself, then lets it go as Android would. */
    static void closeWhenFinished(ActivityController<?> controller) {
        assertTrue(idleUntil(controller.get()::isFinishing));
        controller.pause().stop().destroy();
    }

    /** Taps a row of the user info page; a first edit explains its rules once, which is agreed to. */
    private static void tapRow(UserInfoActivity info, int row) throws ReflectiveOperationException {
        // Taps closer than the app's rapid-click window are dropped as double taps; a user's taps
        // here come well apart, so the last tap time is cleared.
        Field last = ClickThrottle.class.getDeclaredField("lastCallTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        info.findViewById(row).performClick();
        idle();
        SimpleDialog rules = findFragment(info, SimpleDialog.class);
        if (rules != null) {
            rules.binding.rightButton.performClick();
            idle();
        }
    }

    @Test
    public void eachFieldIsSavedAndShownAgain() throws Exception {
        ActivityController<UserInfoActivity> controller = openUserInfo("profile-edit@example.com");
        UserInfoActivity info = controller.get();

        tapRow(info, R.id.nickname);
        ActivityController<NicknameActivity> nickname = next(NicknameActivity.class);
        ((EditText) nickname.get().findViewById(R.id.content)).setText("Nova Quill");
        nickname.get().toolbar.right.performClick();
        closeWhenFinished(nickname);
        assertTrue(idleUntil(() -> shows(info, "Nova Quill")));

        tapRow(info, R.id.signature);
        ActivityController<SignatureActivity> signature = next(SignatureActivity.class);
        ((EditText) signature.get().findViewById(R.id.input)).setText("Late night builder.");
        signature.get().toolbar.right.performClick();
        closeWhenFinished(signature);
        assertTrue(idleUntil(() -> shows(info, "Late night builder.")));

        // Sex comes from a menu: the second item is "girl".
        tapRow(info, R.id.gender);
        findFragment(info, MenuDialog.class).binding.recyclerView.getChildAt(1).performClick();
        String girl = info.getString(R.string.user_info_sex_girl);
        assertTrue(idleUntil(() -> shows(info, girl)));

        // The birthday picker starts at today for an account without a birthday.
        tapRow(info, R.id.birthday);
        findFragment(info, BirthdayDialog.class).binding.confirm.performClick();
        String today = LocalDate.now().toString();
        assertTrue(idleUntil(() -> shows(info, today)));

        // The region list comes from the stand-in; the page reloads when it is shown again.
        tapRow(info, R.id.location);
        controller.pause().stop();
        ActivityController<RegionActivity> region = next(RegionActivity.class);
        RecyclerView list = region.get().findViewById(R.id.recycler_view);
        assertTrue(idleUntil(() -> texts(list).contains("Japan")));
        list.getChildAt(texts(list).indexOf("Japan")).performClick();
        closeWhenFinished(region);
        controller.restart().resume();
        assertTrue(idleUntil(() -> shows(info, "Japan")));
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        ActivityController<UserInfoActivity> controller = openUserInfo("profile-avatar@example.com");
        UserInfoActivity info = controller.get();
        File picture = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Avatar, then "album" from the menu: the picker asks the system for an image.
        tapRow(info, R.id.avatar);
        findFragment(info, MenuDialog.class).binding.recyclerView.getChildAt(1).performClick();
        idle();
        Intent chooser = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(info).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();

        // The picked image opens in the crop screen, whose result is uploaded.
        Intent cropIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        ActivityController<ImageCropActivity> crop = Robolectric.buildActivity(ImageCropActivity.class, cropIntent).setup();
        crop.get().findViewById(R.id.save).performClick();
        closeWhenFinished(crop);
        Intent cropped = shadowOf(crop.get()).getResultIntent();
        assertEquals(1, shadowOf(crop.get()).getResultCode());
        shadowOf(info).receiveResult(cropIntent, 1, cropped);
        assertTrue(idleUntil(() -> server.requests().stream().anyMatch(r -> r.contains("c=setAvatar"))));
        assertTrue(idleUntil(() -> UserManager.getInstance().getAvatar().contains("/uploads/")));
    }

    @Test
    public void cameraPhotoGoesToTheAppsFileProvider() throws Exception {
        UserInfoActivity info = openUserInfo("profile-camera@example.com").get();
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Avatar, then "camera" from the menu: the camera is handed a file of the app's provider.
        tapRow(info, R.id.avatar);
        findFragment(info, MenuDialog.class).binding.recyclerView.getChildAt(0).performClick();
        idle();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("content", camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getScheme());
    }

    @Test
    public void phoneGateLinkNowOpensPhoneBinding() throws Exception {
        UserInfoActivity info = openUserInfo("profile-gate@example.com").get();
        info.viewModel.setEditUserInfo(new Gson().fromJson(
                "{\"user_phone_bind_info\":{\"switch_mode\":2,\"pop_title\":\"Link a phone\"}}", EditUserInfo.class));
        tapRow(info, R.id.signature);
        findFragment(info, SimpleDialog.class).binding.rightButton.performClick();
        idle();
        next(BindPhoneActivity.class);
    }

    @Test
    public void nicknameEditorChecksBeforeAndAfterSending() throws Exception {
        UserInfo me = TestBackend.signIn("profile-rules@example.com");
        Navigator.openNicknameEdit(me.getNickname());
        NicknameActivity edit = next(NicknameActivity.class).get();
        EditText field = edit.findViewById(R.id.content);
        int sent = server.requests().size();

        // Blank, or the same name: told on the spot, nothing is sent.
        field.setText("   ");
        edit.toolbar.right.performClick();
        assertEquals(edit.getString(R.string.nickname_input), ShadowToast.getTextOfLatestToast());
        field.setText(me.getNickname());
        edit.toolbar.right.performClick();
        assertEquals(edit.getString(R.string.nickname_error), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().subList(sent, server.requests().size()).toString().contains("setNickname"));

        // A name another user has: the backend refuses, the editor stays open.
        field.setText("Tomas");
        edit.toolbar.right.performClick();
        assertTrue(idleUntil(() -> "This nickname is taken".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(edit.isFinishing());
    }
}
