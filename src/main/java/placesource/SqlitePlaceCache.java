/*
 * Keeps place search pages and place details in an SQLite database on the device. The two search
 * methods share searchKey, which folds keyword, filter point, radius and page token into one text
 * key. A page is stored as ordered rows under that key, and details are stored as one row per key.
 * Reads are wrapped in Maybe.defer and writes in Completable.fromAction, so the database is
 * touched only when the caller subscribes.
 */
package placesource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import domain.Location;
import domain.PlaceDetails;
import domain.PlaceSuggestion;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;

/**
 * The place cache in an SQLite database on the device. Search results are kept under their
 * keyword, filter point, radius and page token, so each page of a search is its own entry; place
 * details are kept under the suggestion id. Every statement takes its values as parameters.
 */
public final class SqlitePlaceCache extends SQLiteOpenHelper implements PlaceCache {
    public static final String DATABASE = "place_cache.db";

    public SqlitePlaceCache(Context context) {
        // The null factory gives default cursors. Version 1 is the schema below; raising it runs
        // onUpgrade.
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no primary key here: one page is many rows sharing search_key, and position
        // keeps their order.
        db.execSQL("CREATE TABLE search_results (search_key TEXT NOT NULL, position INTEGER NOT NULL, "
                + "id TEXT, title TEXT, latitude REAL, longitude REAL)");
        db.execSQL("CREATE TABLE place_details (id TEXT PRIMARY KEY, name TEXT, address TEXT, "
                + "latitude REAL, longitude REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops both tables and recreates them, so every cached page and detail is
        // lost.
        db.execSQL("DROP TABLE IF EXISTS search_results");
        db.execSQL("DROP TABLE IF EXISTS place_details");
        onCreate(db);
    }

    /** The key of one page of a search; a null page token is the first page. */
    public static String searchKey(String keyword, Location filter, Float radius, String pageToken) {
        // For keyword "cafe", a filter at 23.6,58.5, radius 500.0 and no token, the key is
        // "cafe|23.6,58.5|500.0|". A null filter leaves the point empty, and string concatenation
        // turns a null radius into "null".
        String point = filter == null ? "" : filter.latitude + "," + filter.longitude;
        return keyword + "|" + point + "|" + radius + "|" + (pageToken == null ? "" : pageToken);
    }

    @Override
    public Maybe<List<PlaceSuggestion>> search(String keyword, Location filter, Float radius, String pageToken) {
        // The query runs at each subscription, not when search is called.
        return Maybe.defer(() -> {
            List<PlaceSuggestion> results = new ArrayList<>();
            try (Cursor cursor = getReadableDatabase().query("search_results",
                    new String[]{"id", "title", "latitude", "longitude"}, "search_key = ?",
                    new String[]{searchKey(keyword, filter, radius, pageToken)}, null, null, "position")) {
                while (cursor.moveToNext()) {
                    results.add(new PlaceSuggestion(cursor.getString(0), cursor.getString(1),
                            new Location(cursor.getDouble(2), cursor.getDouble(3))));
                }
            }
            // An empty result completes empty, so a page saved with no results reads the same as a
            // page never saved.
            return results.isEmpty() ? Maybe.<List<PlaceSuggestion>>empty() : Maybe.just(results);
        });
    }

    @Override
    public Completable save(String keyword, Location filter, Float radius, String pageToken, List<PlaceSuggestion> results) {
        return Completable.fromAction(() -> {
            String key = searchKey(keyword, filter, radius, pageToken);
            SQLiteDatabase db = getWritableDatabase();
            // The delete and the inserts commit together. If any step throws, endTransaction runs
            // without success and the old page stays.
            db.beginTransaction();
            try {
                // Clearing the key first makes saving a page again replace its rows instead of
                // adding duplicates.
                db.delete("search_results", "search_key = ?", new String[]{key});
                for (int i = 0; i < results.size(); i++) {
                    PlaceSuggestion suggestion = results.get(i);
                    ContentValues row = new ContentValues();
                    row.put("search_key", key);
                    // The list index becomes the position that search sorts by, so rows come back
                    // in their saved order.
                    row.put("position", i);
                    row.put("id", suggestion.id);
                    row.put("title", suggestion.title);
                    // Without a location, the latitude and longitude columns stay NULL.
                    if (suggestion.location != null) {
                        row.put("latitude", suggestion.location.latitude);
                        row.put("longitude", suggestion.location.longitude);
                    }
                    db.insert("search_results", null, row);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        });
    }

    @Override
    public Maybe<PlaceDetails> find(String id) {
        return Maybe.defer(() -> {
            try (Cursor cursor = getReadableDatabase().query("place_details",
                    new String[]{"id", "name", "address", "latitude", "longitude"}, "id = ?",
                    new String[]{id}, null, null, null)) {
                // id is the primary key, so at most one row matches; no row completes empty.
                if (!cursor.moveToFirst()) {
                    return Maybe.<PlaceDetails>empty();
                }
                return Maybe.just(new PlaceDetails(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        new Location(cursor.getDouble(3), cursor.getDouble(4))));
            }
        });
    }

    @Override
    public Completable save(PlaceDetails details, String key) {
        return Completable.fromAction(() -> {
            ContentValues row = new ContentValues();
            // The row is stored under the key argument, not the details' own fields, and find
            // returns that key as the id.
            row.put("id", key);
            row.put("name", details.name);
            row.put("address", details.address);
            if (details.location != null) {
                row.put("latitude", details.location.latitude);
                row.put("longitude", details.location.longitude);
            }
            // CONFLICT_REPLACE overwrites any row already stored under the same key.
            getWritableDatabase().insertWithOnConflict("place_details", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        });
    }
}
