/*
 * Runs under Robolectric against the app's bundled database, going through CategoryLoader and
 * PharseRepository. The first test checks first-run content and id ordering. The second edits the
 * local copy directly through the helper's database field and sees the edit survive a later read.
 * It then sets the copy's version to 3 and sees the bundled value return.
 */
package app.main;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import a6.CategoryLoader;
import a6.PharseRepository;

import e6.Pharse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String firstMeaning() {
        // Reads the meaning of the lowest-id phrase in category 1, going through prepareDatabase
        // each time.
        return new PharseRepository(context).getPharsesByCategory(1).get(0).getTranslationOther();
    }

    @Test
    public void firstRunCopiesTheBundledDatabase() {
        // Index 1 is the second category of type 1 by id.
        assertEquals("Shopping", new CategoryLoader(context).load(1).get(1).getName());

        ArrayList<Pharse> pharses = new PharseRepository(context).getPharsesByCategory(3);
        // Category 3 has three phrases sorted by id, from 6 to 8, so index 1 is id 7.
        assertEquals(3, pharses.size());
        assertEquals(6, pharses.get(0).getId());
        assertEquals(8, pharses.get(2).getId());
        // The stored markup comes back raw. Only TextFormatter turns it into styling.
        assertEquals("<b>请给我菜单。</b>", pharses.get(1).getEnglish());
        assertEquals("qǐng gěi wǒ càidān.", pharses.get(1).getPronunciation());
        assertEquals("Cho tôi xem thực đơn.", pharses.get(1).getTranslationDefault());
        assertEquals("cai_dan", pharses.get(1).getAudioUrl());
    }

    @Test
    public void laterRunsReuseTheLocalCopyUntilTheVersionRises() {
        assertEquals("Hello!", firstMeaning());
        AppDatabaseHelper helper = new AppDatabaseHelper(context);
        // Opens the local copy that the previous read left in place, without calling
        // prepareDatabase.
        helper.openReadOnly();
        helper.database.execSQL("UPDATE pharse SET meaning = ? WHERE id = 1", new Object[]{"Hi!"});
        helper.close();
        // A fresh prepareDatabase keeps the edited copy while its version is unchanged.
        assertEquals("Hi!", firstMeaning());

        // An install whose database is of an older version than the helper's.
        helper.getWritableDatabase().setVersion(3);
        helper.close();
        // Once the version is lower, the next prepareDatabase replaces the copy, and the bundled
        // "Hello!" comes back.
        assertEquals("Hello!", firstMeaning());
    }
}
