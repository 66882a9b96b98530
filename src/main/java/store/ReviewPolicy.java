package store;

import android.content.SharedPreferences;

import app.util.Clock;

/**
 * When to ask the user for a store review: not again within the interval after the last time
 * it was asked. Keeps the last time and the number of times in the preferences.
 */
public final class ReviewPolicy {
    public final SharedPreferences preferences;
    public final Clock clock;

    /**
     * The least time between two requests, in milliseconds.
     */
    public final long interval;

    public ReviewPolicy(SharedPreferences preferences, Clock clock, long interval) {
        this.preferences = preferences;
        this.clock = clock;
        this.interval = interval;
    }

    /**
     * Records that the review was asked for now.
     */
    public void markLaunched() {
        // A missing count reads as 0, so the first launch stores 1.
        int attempts = preferences.getInt("store_review_launch_attempts_tag", 0);
        // Time and count go in one edit, so they are written together; apply saves in the
        // background.
        preferences.edit()
                .putLong("store_review_last_launched_time_tag", clock.now())
                .putInt("store_review_launch_attempts_tag", attempts + 1)
                .apply();
    }
}
