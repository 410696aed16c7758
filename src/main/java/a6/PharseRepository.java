/*
 * Loads the phrases of one category into Pharse objects, following the same steps as
 * CategoryLoader: a fresh AppDatabaseHelper, prepareDatabase, openReadOnly, one query, then close.
 * Sorting by id makes list positions stable, and the pager and the tests index into them by that
 * order.
 */
package a6;

import android.content.Context;
import android.database.Cursor;

import app.main.AppDatabaseHelper;

import e6.Pharse;

import java.util.ArrayList;

/**
 * Reads the phrases of one category from the bundled database, in id order.
 */
public class PharseRepository {
    private final Context context;

    public PharseRepository(Context context) {
        this.context = context;
    }

    public ArrayList<Pharse> getPharsesByCategory(int categoryId) {
        // A category id that matches no rows gives an empty list, not null.
        ArrayList<Pharse> pharses = new ArrayList<>();
        AppDatabaseHelper helper = new AppDatabaseHelper(context);
        helper.prepareDatabase();
        helper.openReadOnly();
        try (Cursor cursor = helper.query("SELECT id, category_id, title, pronunciation, meaning, meaning_vi, audio"
                + " FROM pharse WHERE category_id = ? ORDER BY id", new String[]{String.valueOf(categoryId)})) {
            while (cursor.moveToNext()) {
                pharses.add(new Pharse(cursor.getInt(0), cursor.getInt(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
            }
        } finally {
            // The helper is closed even if building a Pharse throws.
            helper.close();
        }
        return pharses;
    }
}
