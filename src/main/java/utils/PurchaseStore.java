/*
 * Reads and writes a single string key in a private preferences file named "purchase".
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the purchase state in SharedPreferences. MainActivity stores "1" there once the user has
 * rated the app; until then it reads "0".
 */
public class PurchaseStore {
    private static final String PREFERENCES = "purchase";
    private static final String PURCHASE_STATE = "purchase_state";
    private final SharedPreferences preferences;

    public PurchaseStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getPurchaseState() {
        // "0" comes back whenever the key is absent, for example on a fresh install.
        return preferences.getString(PURCHASE_STATE, "0");
    }

    public void setPurchaseState(String state) {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // getPurchaseState that follows in the same process already sees the new state.
        preferences.edit().putString(PURCHASE_STATE, state).apply();
    }
}
