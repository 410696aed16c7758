/*
 * Application class that publishes itself through a static getInstance once onCreate runs. Before
 * that, getInstance returns null. onCreate starts Mobile Ads with an empty completion callback,
 * ConfigHelper, Firebase Analytics and FirebaseApp, in that order.
 */
package com.garlavex.ults;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import u1.ConfigHelper;

public class AppController extends Application {

    /**
     * The {@link AppController} instance.
     */
    private static AppController instance;

    public static boolean isReady;

    /**
     * Gets the current {@link android.app.Application} instance.
     */
    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the service calls so that code running during their setup can already reach
        // getInstance.
        instance = this;


        // handleEvent is the completion callback, and it ignores the status it receives.
        MobileAds.initialize(this, AppController::handleEvent);
        ConfigHelper.init(this);
        FirebaseAnalytics.getInstance(this);
        FirebaseApp.initializeApp(instance);
        setupServices();

    }


    // Intentionally empty.
    private void setupServices() {

      }


    // Callback for the initializer; intentionally does nothing.
    private static void handleEvent(InitializationStatus status) {
    }
}
