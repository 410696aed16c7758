/*
 * Runs the main screen. On creation setupScreen() installs the toolbar and navigation drawer,
 * warns when there is no network, hands a new MainFragment to FragmentNavigator for the container
 * and starts the banner and interstitial ad managers. Drawer items open store pages, web pages, a
 * share chooser or a feedback email, then close the drawer. Back closes an open drawer first, then
 * uses BaseActivity's back-stack popping, and with an empty stack shows an exit dialog whose
 * buttons depend on the state held by PurchaseStore. The lifecycle callback it supplies does
 * nothing in any handler.
 */
package com.garlavex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;
import com.garlavex.fragment.main.MainFragment;

import app.main.AdViewManager;
import app.main.FragmentNavigator;
import app.main.InterstitialAdManager;

import utils.LifecycleCallback;
import utils.NetworkUtils;
import utils.PurchaseStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the toolbar, the navigation drawer, the main fragment container and the banner ad
 * container. Drawer item selections arrive in onNavigationItemSelected().
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * These five fields are filled by MainActivity_ViewBinding during BaseActivity.onCreate and
     * set to null on unbind; setupToolbar and setupDrawer also reassign three of them with
     * findViewById.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.frameLayout_container)
    FrameLayout mFrameLayoutMain;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.adaptive_ad_container)
    FrameLayout mAdView;
    private List<Fragment> viewFragment = new ArrayList<>();
    /**
     * Holds the same object handed back to BaseActivity, which forwards each lifecycle event to
     * it.
     */
    private LifecycleCallback lifecycleCallback = null;


    @Override
    public LifecycleCallback createLifecycleCallback() {
        lifecycleCallback = new LifecycleCallback() {
            @Override
            public void onCreated() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }
        };
        return lifecycleCallback;
    }

    @Override
    public int getLayoutId() {
        // activity_main must contain every id bound above, because the binder requires each view
        // and fails if one is absent.
        return R.layout.activity_main;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setupScreen();
    }

    @Override
    public void onExitRequested() {
        // Reached from BaseActivity.onBackPressed only when the fragment back stack is empty, so
        // leaving the app goes through a confirmation dialog instead of finishing at once.
        showExitDialog(MainActivity.this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar clicks
        switch (item.getItemId()) {
            // The up button hides its own arrow and then runs the same path as the hardware back
            // key, including the drawer check and the exit dialog.
            case android.R.id.home:
                disableActionBarNav();
                this.onBackPressed();
                break;
        }
        // Every item, home included, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The shared text is the share label, a newline and a store link for this package. For
     * example, package com.garlavex gives "...details?id=com.garlavex". Any failure is only
     * printed, so sharing never crashes the screen.
     */
    public void shareApp() {
        try {
            final String appPackageName = getPackageName();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String extraText =
                    getString(R.string.action_share) + " \nhttps://play.google.com/store/apps/details?id=" + appPackageName;
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
            sendIntent.putExtra(Intent.EXTRA_TEXT, extraText);
            startActivity(Intent.createChooser(sendIntent, getString(R.string.action_share)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: setSupportActionBar in setupToolbar must run before enableActionBarNav, which
     * would otherwise get a null action bar, and setupDrawer needs mToolbar for its toggle. An
     * exception anywhere in the try is only printed, and the ad calls below still run.
     */
    private void setupScreen() {
        try {
            setupToolbar();
            enableActionBarNav();
            setupDrawer();

            showNoNetworkDialog();

            FragmentNavigator.getInstance().replaceFragment(getSupportFragmentManager(), MainFragment.newInstance(), R.id.frameLayout_container, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdViewManager.getInstance().showAd(mAdView);
        InterstitialAdManager.getInstance(this);
    }

    private void showNoNetworkDialog() {
        // The dialog appears only when NetworkUtils reports no connection; it is not cancelable,
        // so only its OK button closes it, and the screen setup continues either way.
        if (!NetworkUtils.isConnected(getApplicationContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.ic_chinese_48).setTitle("")
                    .setMessage(getString(R.string.msg_not_net))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.dialog_ok), (dialog, id) -> cancelDialog(dialog, id));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Button handlers for the dialogs in this class; each ignores id, and the exit handlers also
     * ignore the dialog and just finish the activity.
     */
    private static void cancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    private void exitAppFromDialog(DialogInterface dialog, int id) {
        finish();
    }

    private static void dismissExitDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void exitAppFromRateDialog(DialogInterface dialog, int id) {
        finish();
    }

    /**
     * Stores "1" before opening the store, so later exit dialogs take the branch without the rate
     * button. The market: link is tried first, and the https store page is the fallback when no
     * app handles it.
     */
    private void rateAndRecord(PurchaseStore purchaseStore, DialogInterface dialog, int id) {
        purchaseStore.setPurchaseState("1");

        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private static void dismissRateDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void showExitDialog(Context context) {
        // A new PurchaseStore is read on each exit request, so a "1" stored by rateAndRecord takes
        // effect on the next back press.
        PurchaseStore purchaseStore = new PurchaseStore(getApplicationContext());
        // State "1" shows only Exit and No; any other state adds a neutral rate button that calls
        // rateAndRecord.
        if (purchaseStore.getPurchaseState().equals("1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.drawable.ic_chinese_48)
                    .setTitle(R.string.dialog_exit)
                    .setMessage(R.string.dialog_msg_quit_no_premium)
                    .setPositiveButton(R.string.dialog_exit, (dialog, id) -> exitAppFromDialog(dialog, id))
                    .setNegativeButton(R.string.dialog_no, (dialog, id) -> dismissExitDialog(dialog, id))
                    .show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.drawable.ic_chinese_48)
                    .setTitle(R.string.dialog_exit)
                    .setMessage(R.string.dialog_msg_quit_raing)
                    .setPositiveButton(R.string.dialog_exit, (dialog, id) -> exitAppFromRateDialog(dialog, id))
                    .setNeutralButton(R.string.dialog_rate, (dialog, id) -> rateAndRecord(purchaseStore, dialog, id))
                    .setNegativeButton(R.string.dialog_no, (dialog, id) -> dismissRateDialog(dialog, id))
                    .show();
        }
    }

    /**
     * Every selection, including an id not listed here, ends by calling closeDrawer(GravityCompat.START) on
     * the drawer and returning true.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_rating:
                openRatingPage();
                break;
            case R.id.nav_share:
                shareApp();
                break;
            case R.id.nav_feedback:
                sendFeedbackEmail();
                break;
            case R.id.nav_apps:
                openDeveloperApps();
                break;
            case R.id.nav_ebook:
                openEbookPage();
                break;
            case R.id.nav_privacy:
                openPrivacyPolicy();
                break;
        }
        // Looks the drawer up by id instead of using mDrawerLayout, so the close does not depend
        // on the bound field.
        DrawerLayout mDrawer = findViewById(R.id.drawer_layout);
        mDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void openPrivacyPolicy() {
        Intent openPrivacyIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://developer.example/privacy_policy.html"));
        startActivity(openPrivacyIntent);
    }

    private void openEbookPage() {
        Intent openebookIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://ebooks.example/ebooks"));
        startActivity(openebookIntent);
    }

    private void openDeveloperApps() {
        try {
            // Tries the store app's publisher search first and falls back to the web developer
            // page when no activity handles market: links.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
        }
    }

    private void openRatingPage() {
        String appPackageName = getPackageName();
        try {
            // Same market-then-https fallback as rateAndRecord, but without changing the stored
            // state.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void sendFeedbackEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type steers the chooser toward email apps; EXTRA_EMAIL must be a
        // String array even for one address.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.email_intent)));
        } catch (android.content.ActivityNotFoundException ex) {
            // If the launch throws ActivityNotFoundException, a short toast is shown instead of a
            // crash.
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must run after setupToolbar, since the toggle is built with mToolbar and draws the drawer
     * icon on it.
     */
    public void setupDrawer() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mNavigationView = findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);
        // Open the drawer when the menu icon pressed.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this,
                mDrawerLayout,
                mToolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState makes the toggle's icon match whether the drawer is currently open.
        mDrawerToggle.syncState();
        TextView navName = mNavigationView.getHeaderView(0).findViewById(R.id.textView_name);
        String myVersionName = "1.10";
        // The header shows the app name, two spaces and the fixed version string, for example
        // "<app_name>  v1.10".
        navName.setText(String.format("%s  v%s", getString(R.string.app_name), myVersionName));
    }

    public void setupToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Starts with the up arrow off; setupScreen turns it back on right after through
            // enableActionBarNav.
            ab.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press; only with it closed does the fragment back-stack
        // handling in BaseActivity run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * getSupportActionBar() may return null, so both calls are skipped when it does.
     */
    public void enableActionBarNav() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    /**
     * Used by the home button before back handling; like enableActionBarNav it does nothing when
     * there is no action bar.
     */
    public void disableActionBarNav() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
        }
    }
}
