/*
 * Puts an adaptive banner ad into a layout the caller supplies. showAd builds an AdView on the
 * application context, sets its unit id from a string resource and attaches it. loadAd then sizes
 * it through createAdSize and sends the request. The size has to be set before loadAd is called.
 * The adView field holds the most recently created banner.
 */
package app.main;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.garlavex.R;
import com.garlavex.ults.AppController;

public class AdViewManager {
	private static AdViewManager instance;
	private AdView adView;


	public AdViewManager() {
		initialize();
	}

	/**
	 * Creates the single instance lazily; the method is synchronized, so concurrent first calls
	 * build only one.
	 */
	public static synchronized AdViewManager getInstance() {
		if (instance == null)
			instance = new AdViewManager();
		return instance;
	}

	private void initialize() {

	}


	/**
	 * Does nothing for a null layout; each call attaches a new AdView instead of reusing the
	 * previous one.
	 */
	public void showAd(FrameLayout adLayout) {
		if (adLayout != null) {
			adView = new AdView(AppController.getInstance());
			adView.setAdUnitId(AppController.getInstance().getString(R.string.admob_id));
			adLayout.addView(adView);
			loadAd();
		}
	}

	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		AdSize adSize = createAdSize();
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);
	}

	/**
	 * Converts the screen width to dp by dividing pixels by density and truncating; for example,
	 * 1080 px at density 2.75 gives 392.
	 */
	private AdSize createAdSize() {
		Display display = ((WindowManager) AppController.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float density = outMetrics.density;
		float adWidthPixels = outMetrics.widthPixels;
		int adWidth = (int) (adWidthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AppController.getInstance(), adWidth);
	}
}
