package app.main;

import a3.e_2;
import a3.f_2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.garlavex.R;
import com.garlavex.ults.AppController;

public class AdViewManager {
	private static AdViewManager instance;
	private AdView adView;


	public AdViewManager() {
		initialize();
	}

	public static synchronized AdViewManager getInstance() {
		if (instance == null)
			instance = new AdViewManager();
		return instance;
	}

	private void initialize() {

	}


	/**
	 * A null layout is ignored. Each call builds a new AdView and adds it to the layout, and
	 * adView then refers to the newest one.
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
		e_2 adRequest = new e_2.a_2().c();
		f_2 adSize = createAdSize();
		adView.setAdSize(adSize);
		adView.b(adRequest);
	}

	/**
	 * The width is converted to density-independent pixels. For example, 1080 px at density 2.75
	 * gives 392, because the cast truncates 392.7.
	 */
	private f_2 createAdSize() {
		Display display = ((WindowManager) AppController.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float density = outMetrics.density;
		float adWidthPixels = outMetrics.widthPixels;
		int adWidth = (int) (adWidthPixels / density);
		return f_2.a(AppController.getInstance(), adWidth);
	}
}
