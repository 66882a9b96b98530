package hb;

import android.content.SharedPreferences;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Optional;

/**
 * The app's settings store: string and flag values kept in SharedPreferences.
 */
public class Preferences {
    public final SharedPreferences shared;

    /**
     * Announces the key of each value that the app changes here.
     */
    private final PublishSubject<String> changes = PublishSubject.create();

    public Preferences(SharedPreferences shared) {
        this.shared = shared;
    }

    /** The stored string, or null when the key has none. */
    public String getString(String key) {
        return shared.getString(key, null);
    }

    /** The stored string, or the fallback when the key has none. */
    public String getString(String key, String fallback) {
        return shared.getString(key, fallback);
    }

    /**
     * The key's string now and after each change made here; empty while the key has none.
     */
    public Observable<Optional<String>> observe(String key) {
        // startWith sends the key first, so each subscriber gets the current value at once and
        // then one value per change.
        return changes.filter(key::equals).startWith(key).map(changed -> Optional.ofNullable(getString(changed)));
    }

    /** Stores the flag; null removes the key. */
    public void put(String key, Boolean value) {
        if (value == null) {
            // Removing the key, rather than storing null, makes getString return the fallback
            // again.
            shared.edit().remove(key).apply();
        } else {
            shared.edit().putBoolean(key, value).apply();
        }
        // Sent after apply(), so observers already read the new value. Only changes made through
        // this class are announced; other edits to the same preferences go unseen.
        changes.onNext(key);
    }

    /** Stores the string; null removes the key. */
    public void putString(String key, String value) {
        if (value == null) {
            shared.edit().remove(key).apply();
        } else {
            shared.edit().putString(key, value).apply();
        }
        changes.onNext(key);
    }
}
