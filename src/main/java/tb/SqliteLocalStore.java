/*
 * Keeps places for the destination search in one SQLite table keyed by id, with name and code
 * columns. `find` runs its query only when the returned Single is subscribed: the query must
 * appear inside the name or the code, results are sorted by name and cut to the limit. `save`
 * writes a batch, replacing stored places that have the same id.
 */
package tb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import ub.SearchItem;

/**
 * The places a destination search keeps on the device, in an SQLite database: places found
 * before are saved, and a search matches the query against their names and codes. Every
 * statement takes its values as parameters.
 */
public final class SqliteLocalStore extends SQLiteOpenHelper implements LocalStore {
    public static final String DATABASE = "search_places.db";

    public SqliteLocalStore(Context context) {
        // Schema version 1; raising this number makes SQLite call onUpgrade on existing databases.
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE places (id TEXT PRIMARY KEY, name TEXT, code TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every saved place instead of migrating it, then recreates the empty
        // table.
        db.execSQL("DROP TABLE IF EXISTS places");
        onCreate(db);
    }

    @Override
    public Single<List<SearchItem>> find(String query, int limit) {
        return Single.fromCallable(() -> {
            // The backslash is escaped first so the backslashes added for % and _ are not doubled;
            // "50%_a" becomes "%50\%\_a%", matching those characters literally anywhere in the
            // text.
            String pattern = "%" + query.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
            List<SearchItem> items = new ArrayList<>();
            // The limit goes in as text, and try-with-resources closes the cursor even if reading
            // a row throws.
            try (Cursor cursor = getReadableDatabase().query("places", new String[]{"id", "name", "code"},
                    "name LIKE ? ESCAPE '\\' OR code LIKE ? ESCAPE '\\'", new String[]{pattern, pattern},
                    null, null, "name", String.valueOf(limit))) {
                while (cursor.moveToNext()) {
                    items.add(new SearchItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                }
            }
            return items;
        });
    }

    /** Keeps the places, replacing ones with the same id. */
    public void save(List<SearchItem> items) {
        SQLiteDatabase db = getWritableDatabase();
        // All rows go in one transaction, so a failure part way makes endTransaction roll back the
        // whole batch.
        db.beginTransaction();
        try {
            for (SearchItem item : items) {
                ContentValues row = new ContentValues();
                row.put("id", item.id);
                row.put("name", item.name);
                row.put("code", item.code);
                // CONFLICT_REPLACE overwrites the row with the same id instead of failing on the
                // primary key.
                db.insertWithOnConflict("places", null, row, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
