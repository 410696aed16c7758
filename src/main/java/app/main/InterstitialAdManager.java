package app.main;

import android.app.Activity;

import app.util.AppLog;

import com.garlavex.ults.AppController;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {
	private static InterstitialAdManager instance;

	// The interstitial ad to use.
	private InterstitialAd interstitialAd;
	/**
	 * A starting value of zero lets the first showIfReady attempt go ahead at once.
	 */
	private long lastShownTime = 0;
   private Activity activity = null;
   private AdCallback pendingCallback;


	/**
	 * Starts loading an ad as soon as the manager is created.
	 */
	public InterstitialAdManager(Activity context) {
      activity = context;
		loadAd();
	}

	/**
	 * Later calls return the same instance and point it at the Activity they pass, so an ad shows
	 * on the caller's own Activity.
	 */
	public static synchronized InterstitialAdManager getInstance(Activity context) {
		if (instance == null)
			instance = new InterstitialAdManager(context);
		instance.activity = context;
		return instance;
	}

	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(AppController.getInstance(), "ca-app-pub-0000000000000000/0000000000", adRequest,
		      new InterstitialAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// Handle the error.
				interstitialAd = null;
				AppLog.d("InterstitialAdManager", loadAdError.getMessage());
			}

			@Override
			public void onAdLoaded(InterstitialAd interstitialAdd) {
				interstitialAd = interstitialAdd;
				interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Called when fullscreen content is dismissed.
						AppLog.d("TAG", "The ad was dismissed.");
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// Called when fullscreen content failed to show; the caller still goes on.
						pendingCallback.onComplete();
						AppLog.d("TAG", "The ad failed to show.");

					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Called when fullscreen content is shown; the ad can't be shown again.
						interstitialAd = null;
						pendingCallback.onComplete();
						AppLog.d("TAG", "The ad was shown.");

					}
				});

				AppLog.d("InterstitialAdManager", "onAdLoaded");
			}
		});

	}

	private boolean isAdLoaded() {
		return interstitialAd != null;
	}

	private void showAd(final AdCallback callback) {
		if (isAdLoaded()) {
         // Kept so the callback for a shown ad can resume the caller after display.
         pendingCallback = callback;
			interstitialAd.show(activity);
		} else {
			// With no ad loaded, this starts a new load and lets the caller continue immediately.
			loadAd();
			callback.onComplete();
		}
	}

	public void showIfReady(AdCallback callback)
	{

		long currentTime = currentTime();
		// At most one attempt is made every 10 minutes (600000 ms). The time is recorded even when
		// no ad is loaded, so a missed attempt also waits the full interval. Otherwise the
		// callback runs at once.
		if ((currentTime - lastShownTime) >= getIntervalMillis()) {
			lastShownTime = currentTime;
			showAd(callback);
		} else
			callback.onComplete();
	}

	private long currentTime() {
		return System.currentTimeMillis();
	}

	private long getIntervalMillis() {
		return 600000;
	}

	public interface AdCallback {
		void onComplete();
	}


}
