/*
 * Reads the language code of the current default Locale, such as "en", through a lazily created
 * singleton; the Context argument is not kept.
 */
package app.main;

import android.content.Context;

import java.util.Locale;

public class LocaleManager {
	public static String defaultLanguage = "vi";

	private static LocaleManager instance;

	public LocaleManager(Context context) {
		initialize();
	}

	public static LocaleManager getInstance(Context context) {
		if (instance == null)
			instance = new LocaleManager(context);
		return instance;
	}

	private void initialize() {

	}

	public String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

}
