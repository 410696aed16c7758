/*
 * Opens PharseActivity with the extras a phrase tap supplies, then checks the pager's start page,
 * the translation for each locale, sound playback and the close button. page() finds the current
 * page's fragment by the "f" plus position tag that FragmentStateAdapter gives its fragments.
 */
package com.garlavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import a6.PharseRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PharseActivityTest {
    /**
     * Captured per test instance, because a test switches the default locale to Vietnamese.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Opens the second phrase of the shopping category, with the extras that a tap in its list
     * gives.
     */
    private static PharseActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PharseActivity.class);
        intent.putExtra("CATEGORY_ID_PARAM", 2);
        // The Pharse comes from the same repository the app uses, so the extra matches a real row.
        intent.putExtra("PHARSE_PARAM", new PharseRepository(RuntimeEnvironment.getApplication()).getPharsesByCategory(2).get(1));
        PharseActivity activity = Robolectric.buildActivity(PharseActivity.class, intent).setup().get();
        // Two simulated seconds let the pager settle on its start item and create that page's
        // fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static View page(PharseActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.myviewpager);
        // The page fragment only exists once the pager has created it. Otherwise findFragmentByTag
        // returns null and getView throws.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void pagerOpensAtTheTappedPhraseInTheDeviceLanguage() {
        PharseActivity activity = open();
        ViewPager2 pager = activity.findViewById(R.id.myviewpager);
        // Both phrases of category 2 are pages, and the pager starts on index 1, the tapped
        // phrase.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        // tvenglish shows the Chinese title, whatever the view's name suggests.
        assertEquals("太贵了！", text(page(activity), R.id.tvenglish));
        assertEquals("tài guì le!", text(page(activity), R.id.tv_pronounce));
        assertEquals("It is too expensive!", text(page(activity), R.id.tvtranslate));

        Locale.setDefault(new Locale("vi"));
        // A new activity opened after switching the locale to Vietnamese shows meaning_vi in the
        // same view.
        assertEquals("Đắt quá!", text(page(open()), R.id.tvtranslate));
    }

    @Test
    public void soundIconPlaysThePhrase() {
        // Gives every media source a 1000 ms duration and no preparation delay, so prepare
        // succeeds and playback can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PharseActivity activity = open();
        page(activity).findViewById(R.id.imgview_sound).performClick();

        MediaPlayer player = ReflectionHelpers.getStaticField(PharseActivity.class, "mediaPlayer");
        // The phrase's audio "tai_gui_le" plays from the raw resource tai_gui_le_f.
        assertEquals(R.raw.tai_gui_le_f, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());

        // A second tap releases the first player.
        shadowOf(Looper.getMainLooper()).idle();
        page(activity).findViewById(R.id.imgview_sound).performClick();
        // The first player has reached END, meaning it was released before the new one started.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // The static field now holds a second player, and that player is playing.
        assertTrue(ReflectionHelpers.<MediaPlayer>getStaticField(PharseActivity.class, "mediaPlayer").isPlaying());
    }

    @Test
    public void closeButtonFinishes() {
        PharseActivity activity = open();
        activity.findViewById(R.id.imageButtonClose).performClick();
        // The close button calls finish.
        assertTrue(activity.isFinishing());
        // Lets ButterKnife take clicks again.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
