/*
 * Gives subclass activities a fixed setup order: the layout from getLayoutId(), a
 * LifecycleCallback from createLifecycleCallback(), ButterKnife binding, onCreateContent(), then
 * the callback's onCreated(). Each later lifecycle method calls super first and then forwards to
 * the callback when it is not null. AppController.isReady is set false on create and resume and
 * true on pause. Back presses pop a fragment back stack and reach onExitRequested() only when the
 * activity's own stack is empty.
 */
package com.garlavex;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavex.ults.AppController;

import utils.LifecycleCallback;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate and used once in onDestroy to clear the bound views.
     */
    private Unbinder unbinder;
    /**
     * Holds whatever createLifecycleCallback() returns; null is allowed, and every forwarding call
     * checks for it.
     */
    private LifecycleCallback callback = null;


    public abstract LifecycleCallback createLifecycleCallback();

    public abstract int getLayoutId();

    public abstract void onCreateContent(Bundle savedInstanceState);

    /**
     * Xu ly truong hop su dung nut back lui
     */
    public void onExitRequested() {
        finish();
    }

    /**
     * Tra ve application context nhu 1 context
     *
     * @return context
     */
    @Override
    public Context getBaseContext() {
        // Any code that asks this activity for its base context gets the application context,
        // which outlives the activity.
        return getApplicationContext();
    }

    /**
     * Xu ly su kien back
     */
    @Override
    public void onBackPressed() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            Fragment fragment = null;
            // Picks the fragment whose child stack is checked. For example, with 3 fragments and 3
            // entries it takes index 2; with 2 fragments and 3 entries it takes the last one,
            // index 1; with more fragments than entries none is picked and the activity's own
            // stack is popped.
            if (getSupportFragmentManager().getFragments().size() == backStackEntryCount) {
                fragment = getSupportFragmentManager().getFragments().get(backStackEntryCount - 1);
            } else if (getSupportFragmentManager().getFragments().size() < backStackEntryCount) {
                fragment = getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1);
            }
            // Pop the child back stack of the top fragment first when it has entries
            (fragment != null && fragment.getChildFragmentManager().getBackStackEntryCount() > 0
                    ? fragment.getChildFragmentManager() : getSupportFragmentManager()).popBackStack();
        } else {
            onExitRequested();
        }
    }

    /**
     * Ham khoi tao giao dien
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife looks the views up in it, and
        // binding comes before onCreateContent so subclasses can use their bound fields there.
        setContentView(getLayoutId());
        callback = createLifecycleCallback();
        AppController.isReady = false;
        unbinder = ButterKnife.bind(this);
        onCreateContent(savedInstanceState);
        if (callback != null) {
            callback.onCreated();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (callback != null) {
            callback.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppController.isReady = true;
        if (callback != null) {
            callback.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppController.isReady = false;
        if (callback != null) {
            callback.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (callback != null) {
            callback.onStop();
        }
    }
}
