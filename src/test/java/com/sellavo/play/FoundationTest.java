/*
 * Robolectric tests of the shared layers the screens use. Each test builds its own state: values
 * in the KVUtils store, an in-memory Room database that is closed at the end, or views hosted in a
 * bare Activity and laid out by TestBackend.idle(). The formatting checks call static helpers and
 * compare the text they return.
 */
package com.sellavo.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.Room;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.database.SearchDao;
import app.history.NamePair;

import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.NumUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.arch.view.image.RatioImageView;
import com.sellavo.play.arch.view.layout.MaxRatioLayout;
import com.sellavo.play.model.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The shared layers that the screens rest on: key-value storage, the Room database, the image
 * view that keeps a ratio, the layout that caps its height and the formatting that screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Test
    public void keyValueStorageKeepsTypedValuesAndDefaults() {
        KVUtils kv = KVUtils.get();
        kv.putString("nickname", "Ada");
        kv.putInt("app_theme_type", 2);
        kv.putBoolean("first_install_apk", false);
        assertEquals("Ada", kv.getString("nickname"));
        // The default of -1 would show only for a missing key, so getting 2 proves the stored int
        // was read.
        assertEquals(2, kv.getInt("app_theme_type", -1));
        // The default is true, so reading false proves the stored value won over the default.
        assertFalse(kv.getBoolean("first_install_apk", true));
        // A key never written gives the caller's default.
        assertEquals(-1, kv.getInt("never_written", -1));
        kv.remove("nickname");
        assertFalse(kv.contains("nickname"));
    }

    @Test
    public void searchHistoryDaoStoresAndClears() {
        // An in-memory database keeps nothing between tests. allowMainThreadQueries is needed
        // because the DAO is called on the test thread, which Room refuses by default.
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                AppDatabase.class).allowMainThreadQueries().build();
        SearchDao dao = db.searchDao();
        dao.insert(new NamePair("puzzle", null));
        dao.insert(new NamePair("racing", null));
        // The limit of 10 is above the two rows inserted, so both come back.
        List<NamePair> recent = dao.queryRecent(10);
        assertEquals(2, recent.size());
        // Rows are deleted by their name, which leaves only "racing".
        dao.delete("puzzle");
        assertEquals(1, dao.queryRecent(10).size());
        dao.clearAll();
        assertTrue(dao.queryRecent(10).isEmpty());
        db.close();
    }

    @Test
    public void imageShownTakesItsNewRatioAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RatioImageView image = new RatioImageView(activity, null);
        // The width is fixed at 320 and the height wraps, so the height can only come from the
        // ratio.
        activity.setContentView(image, new ViewGroup.LayoutParams(320, ViewGroup.LayoutParams.WRAP_CONTENT));
        TestBackend.idle();
        image.setRatio(2);
        // Idling after setRatio runs the new layout pass before the height is read; a ratio of 2
        // on a width of 320 gives 320 / 2 = 160.
        TestBackend.idle();
        assertEquals(160, image.getHeight());
    }

    @Test
    public void layoutWithoutMaxRatioKeepsItsContentHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaxRatioLayout layout = new MaxRatioLayout(activity, null);
        layout.addView(new View(activity), new ViewGroup.LayoutParams(320, 120));
        activity.setContentView(layout, new ViewGroup.LayoutParams(320, ViewGroup.LayoutParams.WRAP_CONTENT));
        TestBackend.idle();
        // No max ratio is set, so the layout just wraps its 120-pixel child.
        assertEquals(120, layout.getHeight());
    }

    @Test
    public void durationsAndSizesAreFormattedForScreens() {
        // Input is in seconds with remainders dropped: 59 s is under a minute and gives 0min,
        // while 3900 s is 65 minutes and gives 1h5min.
        assertEquals("0min", TimeUtils.formatPlayTime(59));
        assertEquals("1h5min", TimeUtils.formatPlayTime(3900));
        // Input is counted in KB: 512 stays in KB, while 1536 / 1024 = 1.5 gives MB.
        assertEquals("512KB", NumUtils.getNumFormatB12(512));
        assertEquals("1.5MB", NumUtils.getNumFormatB12(1536));
        // Counts above 99 are capped and shown as "99+".
        assertEquals("99+", NumUtils.getNumFormatR1(120));
        // Thousands keep one decimal: 1250 is 1.25K, which shows as 1.2K, not 1.3K.
        assertEquals("1.2K", NumUtils.getNumFormatQ1(1250));
    }
}
