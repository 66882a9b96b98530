package ie;

import android.app.Activity;

import io.reactivex.Observable;

import java.util.Optional;

/**
 * Tells whether the app is in the foreground, from the stream of the activity in the foreground.
 */
public final class ForegroundTracker {
    /**
     * Assigned after construction; null until then.
     */
    public Observable<Optional<Activity>> activityObservable;
}
