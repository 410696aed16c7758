/*
 * Ships a prebuilt SQLite file in the app assets and copies it into the app's database directory.
 * Call prepareDatabase first. If the file already opens, it opens and closes it through the
 * helper, which lets onUpgrade run after a version bump. Otherwise it has the helper create an
 * empty database, closes it, and writes the asset copy over that file. openReadOnly then sets the
 * public database field, and query runs raw SQL against it.
 */
package app.main;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppDatabaseHelper extends SQLiteOpenHelper
{
    private static String SQLITE_DATABASE = "tiengtrunggiaotiep.sqlite";
    /**
     * The constructor replaces this with the directory from getDatabasePath plus a trailing slash.
     */
    private static String pathDatabase = "/data/data/com.garlavex/databases/";
    /**
     * Raising this makes the helper call onUpgrade on its next open, and onUpgrade replaces the
     * file with the asset copy.
     */
    private static int version = 4;
    private final Context context;
    public SQLiteDatabase database;
    
    public AppDatabaseHelper(Context context)
    {
        super(context, SQLITE_DATABASE, null, version);
        this.context = context;
        pathDatabase = context.getDatabasePath(SQLITE_DATABASE).getParent() + "/";
    }
    
    /**
     * Tests for the file by attempting a read-only open; any SQLiteException counts as missing,
     * and a handle that does open is closed at once.
     */
    private boolean databaseExists()
    {
        SQLiteDatabase testDatabase = null;
        try
        {
            String myPath = pathDatabase + SQLITE_DATABASE;
            testDatabase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        }
        catch (SQLiteException ex) {}
        
        if (testDatabase != null)
        {
            testDatabase.close();
        }
        return testDatabase != null;
    }
    
    /**
     * Streams the asset over the target path in 1 KB chunks until read returns no bytes.
     */
    private void copyDatabaseFromAssets() throws IOException
    {
        InputStream myInput = context.getAssets().open(SQLITE_DATABASE);
        String outFileName = pathDatabase + SQLITE_DATABASE;
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0)
        {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }
    
    public void prepareDatabase()
    {
        if (databaseExists())
        {
            database = getWritableDatabase();
            close();
        }
        else
        {
            getReadableDatabase();
            close();
            try
            {
                copyDatabaseFromAssets();
            }
            catch (IOException e)
            {
                // The IOException is rethrown as an Error, so handlers that catch Exception won't
                // intercept it.
                throw new Error("Error copying database");
            }
        }
    }
    
    public void openReadOnly()
    {
        String myPath = pathDatabase + SQLITE_DATABASE;
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }
    
    public synchronized void close()
    {
        if (database != null)
        {
            database.close();	
        }
        super.close();
    }
    
    public Cursor query(String sql, String[] selectionArgs)
    {
        return database.rawQuery(sql, selectionArgs);
    }
    
    public void onCreate(SQLiteDatabase db)
    {
    }
    
    /**
     * On API 16 and above, write-ahead logging is turned off, so the data stays in the single file
     * that the copy code writes.
     */
    public void onOpen(SQLiteDatabase db)
    {
        super.onOpen(db);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
        {
            db.disableWriteAheadLogging();
        }
    }
    
    /**
     * Any higher version deletes the existing file and copies the asset again, so changes written
     * to the old file are lost.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        if (newVersion > oldVersion)
        {
            try
            {
                context.deleteDatabase(SQLITE_DATABASE);
                copyDatabaseFromAssets();
            }
            catch (IOException e)
            {
                throw new Error("Error copying database");
            }
        }
    }
}
