// Stand-in for the Google Mobile Ads SDK's interstitial ad, which no registry here serves: a load
// answers at once with an ad, and showing it reports it shown, then dismissed, with nothing on
// screen; on a destroyed Activity, showing it reports a failure.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // Never fails, unlike the SDK's asynchronous load.
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback == null) {
            return;
        }
        if (activity.isDestroyed()) {
            callback.onAdFailedToShowFullScreenContent(new AdError("The Activity is destroyed."));
        } else {
            // Nothing appears on screen, while the SDK reports dismissal only after the user
            // closes the ad.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
