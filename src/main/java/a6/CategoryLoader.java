/*
 * Loads the category rows of one type into Category objects. Each call builds its own
 * AppDatabaseHelper and runs prepareDatabase, then openReadOnly, then one query, then close, so
 * callers hold no database state between calls. Rows come back sorted by id, so a list index
 * follows id order rather than insertion order.
 */
package a6;

import android.content.Context;
import android.database.Cursor;

import app.main.AppDatabaseHelper;

import e6.Category;

import java.util.ArrayList;

/**
 * Reads the categories of one type from the bundled database, in id order.
 */
public class CategoryLoader {
    private final Context context;

    public CategoryLoader(Context context) {
        this.context = context;
    }

    public ArrayList<Category> load(int type) {
        // Stays empty and is still returned when no category has the given type.
        ArrayList<Category> categories = new ArrayList<>();
        AppDatabaseHelper helper = new AppDatabaseHelper(context);
        helper.prepareDatabase();
        helper.openReadOnly();
        // Column positions 0 to 3 here must match the Category constructor's argument order.
        // Try-with-resources closes the cursor before the finally block closes the helper.
        try (Cursor cursor = helper.query("SELECT id, name, name_vi, icon FROM category WHERE type = ? ORDER BY id",
                new String[]{String.valueOf(type)})) {
            while (cursor.moveToNext()) {
                categories.add(new Category(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3)));
            }
        } finally {
            // Runs even when the query or a row read throws, so the helper is never left open.
            helper.close();
        }
        return categories;
    }
}
