/*
 * Drives MainActivity under Robolectric through its start screen, moving from a category to its
 * phrases and on to PharseActivity, back handling, drawer links and the interstitial ad gate. The
 * tests check views, started intents, dialogs, stored purchase state and log lines. Helpers start
 * the activity and idle the main looper for a simulated second after each action, so posted work
 * and fragment transactions finish before assertions. Tests that change Locale restore it in
 * @After. The ad tests reset InterstitialAdManager's static instance by reflection because it
 * outlives a single activity.
 */
package com.garlavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavex.fragment.pharse.PharseFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import app.main.InterstitialAdManager;

import e6.Pharse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import utils.PurchaseStore;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance for every test, so this captures the locale in force before that
     * test changes it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static void idle() {
        // Advances the simulated clock by one second and runs every task due within it. A plain
        // idle would skip tasks posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Lets the drawer finish its slide, which Robolectric draws no frames for.
     */
    private static void settle(DrawerLayout drawer) {
        idle();
        // No frames are drawn, so this steps the drawer's settling scroll by hand. The idle after
        // it runs whatever that step posts.
        drawer.computeScroll();
        idle();
    }

    private static MainActivity start() {
        // setup runs create through resume and makes the activity visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static View row(MainActivity activity, int position) {
        // getChildAt indexes laid-out children, so position matches the adapter position only
        // while the list is unscrolled.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void tap(MainActivity activity, int position) {
        // Fires the row's click listener. The idle lets the fragment transaction or activity start
        // that it triggers complete.
        row(activity, position).performClick();
        idle();
    }

    private static AlertDialog backToExitDialog(MainActivity activity) {
        activity.onBackPressed();
        idle();
        // Returns the most recent dialog of the test, so a caller must know this back press
        // actually shows one.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startShowsToolbarDrawerCategoriesAndBanner() {
        MainActivity activity = start();

        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // The header shows the app name, two spaces, then the version label "v1.10".
        assertEquals(activity.getString(R.string.app_name) + "  v1.10", text(navigation.getHeaderView(0), R.id.textView_name));
        // Three category rows are laid out on the default-size screen.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals("Greetings", text(row(activity, 0), R.id.txtview_name));
        assertEquals("Eating out", text(row(activity, 2), R.id.txtview_name));
        ImageView icon = row(activity, 1).findViewById(R.id.imgview_icon);
        // getCreatedFromResId shows the icon came from that drawable resource, tying
        // Category.getIconName to a real resource.
        assertEquals(R.drawable.ic_cat_shopping, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // No network dialog appears when the device is online.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The banner is the first child of the adaptive container.
        AdView adView = (AdView) ((FrameLayout) activity.findViewById(R.id.adaptive_ad_container)).getChildAt(0);
        assertEquals(activity.getString(R.string.admob_id), adView.getAdUnitId());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The ad width is the screen width in dp, truncated: 320 px at density 1.0 gives 320.
        assertEquals((int) (metrics.widthPixels / metrics.density), adView.getAdSize().getWidth());
    }

    @Test
    public void offlineStartShowsNoNetworkDialogAndStillLoadsCategories() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active NetworkInfo makes NetworkUtils.isConnected return false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = start();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.msg_not_net), shadowOf(dialog).getMessage().toString());
        // The categories still load behind the dialog.
        assertEquals("Greetings", text(row(activity, 0), R.id.txtview_name));
        // The positive button dismisses the dialog without closing the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void categoryAndPhraseRowsAreVietnameseForVi() {
        // Set before start so the activity reads the new locale while building its rows.
        Locale.setDefault(new Locale("vi"));
        MainActivity activity = start();
        // The Vietnamese locale switches category rows to name_vi.
        assertEquals("Chào hỏi", text(row(activity, 0), R.id.txtview_name));

        tap(activity, 1);
        // The phrase title stays in Chinese, while txtview_title_vi shows the Vietnamese meaning.
        assertEquals("这个多少钱？", text(row(activity, 0), R.id.txtview_title));
        assertEquals("Cái này bao nhiêu tiền?", text(row(activity, 0), R.id.txtview_title_vi));
    }

    @Test
    public void categoryOpensItsPhrasesAndBackReturnsToCategories() {
        MainActivity activity = start();
        // Tapping the second category puts a PharseFragment on the back stack in place of the
        // list.
        tap(activity, 1);

        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout_container) instanceof PharseFragment);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals("这个多少钱？", text(row(activity, 0), R.id.txtview_title));
        // In the default locale, txtview_title_vi shows the English meaning.
        assertEquals("It is too expensive!", text(row(activity, 1), R.id.txtview_title_vi));

        // With a back stack entry, back pops the phrase list instead of offering the exit dialog.
        activity.onBackPressed();
        idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Greetings", text(row(activity, 0), R.id.txtview_name));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void phraseOpensPharseActivityInNewClearedTask() {
        MainActivity activity = start();
        tap(activity, 0);
        // The first tap opens Greetings; this one taps its second phrase.
        tap(activity, 1);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PharseActivity.class.getName(), intent.getComponent().getClassName());
        // Equality means exactly these two flags are set and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        // The 0 default tells a missing extra apart from category 1.
        assertEquals(1, intent.getIntExtra("CATEGORY_ID_PARAM", 0));
        Pharse pharse = intent.getParcelableExtra("PHARSE_PARAM");
        // The Pharse arrives through getParcelableExtra with its id and meaning intact.
        assertEquals(2, pharse.getId());
        assertEquals("Thank you.", pharse.getTranslationOther());
    }

    @Test
    public void backClosesDrawerFirstThenExitDialogOffersRateUntilRated() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer at once, with no animation to wait for.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back only closes it. The close animates, hence settle.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // That back press shows no exit dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AlertDialog dialog = backToExitDialog(activity);
        assertEquals(activity.getString(R.string.dialog_msg_quit_raing), shadowOf(dialog).getMessage().toString());
        // The rate button is visible while the purchase state is still "0".
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // Rating stores "1" and opens the store page, and the activity stays open.
        assertEquals("1", new PurchaseStore(activity).getPurchaseState());
        assertEquals(Uri.parse("market://details?id=com.garlavex"), shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(activity.isFinishing());

        dialog = backToExitDialog(activity);
        // Once the state is "1", the dialog shows a different message and hides the rate button.
        assertEquals(activity.getString(R.string.dialog_msg_quit_no_premium), shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only the positive button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    private static Intent select(MainActivity activity, int itemId) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Calls the navigation handler directly with the real menu item, as a tap in the drawer
        // would.
        assertTrue(activity.onNavigationItemSelected(navigation.getMenu().findItem(itemId)));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Null when the item started no activity, as with feedback when no mail app exists.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirPagesAndCloseTheDrawer() {
        MainActivity activity = start();

        assertEquals(Uri.parse("market://details?id=com.garlavex"), select(activity, R.id.nav_rating).getData());
        // The share and feedback intents arrive wrapped in an outer intent whose EXTRA_INTENT
        // holds the real one.
        Intent share = select(activity, R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with the store web link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.garlavex"));
        Intent mail = select(activity, R.id.nav_feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(Uri.parse("market://search?q=pub:Example+Studio"), select(activity, R.id.nav_apps).getData());
        assertEquals(Uri.parse("https://ebooks.example/ebooks"), select(activity, R.id.nav_ebook).getData());
        assertEquals(Uri.parse("https://developer.example/privacy_policy.html"), select(activity, R.id.nav_privacy).getData());
    }

    @Test
    public void withoutStoreOrMailAppTheWebPagesOpenAndFeedbackToasts() {
        MainActivity activity = start();
        // With activity checking on, startActivity throws when nothing resolves an intent.
        // Registering resolvers only for the two https pages leaves the market URIs and mail
        // unresolved, which forces the fallbacks.
        shadowOf(activity.getApplication()).checkActivities(true);
        Uri details = Uri.parse("https://play.google.com/store/apps/details?id=com.garlavex");
        Uri developer = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
        for (Uri page : new Uri[]{details, developer}) {
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), new ResolveInfo());
        }

        // The market URI fails to resolve, so the rating item falls back to the web details page.
        assertEquals(details, select(activity, R.id.nav_rating).getData());
        assertEquals(developer, select(activity, R.id.nav_apps).getData());
        assertNull(select(activity, R.id.nav_feedback));
        // Feedback starts nothing and shows this toast instead.
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarHomeTurnsOffUpButtonAndGoesBack() {
        MainActivity activity = start();
        tap(activity, 0);
        // Opening a category turns the up button on.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Home turns the up button off and pops the phrase list.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    private static long adsShown() {
        // Counts only log lines under tag "TAG" whose message is exactly "The ad was shown.".
        return ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("The ad was shown.")).count();
    }

    @Test
    public void interstitialGateShowsAnAdAtMostOnceInTenMinutes() {
        // Clears the singleton so lastShownTime and the manager's log lines start fresh for this
        // test.
        ReflectionHelpers.setStaticField(InterstitialAdManager.class, "instance", null);
        MainActivity activity = start();
        // Starting the activity writes exactly one log line under the manager's tag.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAdManager").size());

        tap(activity, 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout_container) instanceof PharseFragment);
        // The first tap shows an ad and still opens the phrase list.
        assertEquals(1, adsShown());

        activity.onBackPressed();
        idle();
        tap(activity, 1);
        assertEquals("这个多少钱？", text(row(activity, 0), R.id.txtview_title));
        // Within the ten-minute window the gate shows no ad, yet still lets the category open.
        assertEquals(1, adsShown());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAdManager").size());

        InterstitialAdManager manager = InterstitialAdManager.getInstance(activity);
        long lastShownTime = ReflectionHelpers.getField(manager, "lastShownTime");
        // Moving lastShownTime back by 600000 ms, ten minutes, opens the gate again for the next
        // tap.
        ReflectionHelpers.setField(manager, "lastShownTime", lastShownTime - 600000);
        activity.onBackPressed();
        idle();
        tap(activity, 2);
        assertEquals("我饿了。", text(row(activity, 0), R.id.txtview_title));
        // The manager logs a second time once the interval has passed.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAdManager").size());
    }

    @Test
    public void interstitialGateGoesOnWhenTheAdCannotShowAndShowsOnTheNewestScreen() {
        ReflectionHelpers.setStaticField(InterstitialAdManager.class, "instance", null);
        // A destroyed activity gives the manager no screen to show an ad on.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        boolean[] wentOn = {false};
        InterstitialAdManager.getInstance(first).showIfReady(() -> wentOn[0] = true);
        // The continuation still runs when no ad can show, so navigation is never blocked.
        assertTrue(wentOn[0]);
        assertEquals(0, adsShown());

        MainActivity activity = start();
        // A lastShownTime of 0 puts the last ad far in the past, so the next tap shows one on this
        // newest activity.
        ReflectionHelpers.setField(InterstitialAdManager.getInstance(activity), "lastShownTime", 0L);
        tap(activity, 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout_container) instanceof PharseFragment);
        assertEquals(1, adsShown());
    }
}
