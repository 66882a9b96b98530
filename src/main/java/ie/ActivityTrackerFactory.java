package ie;

import android.app.Activity;

import io.reactivex.Observable;

import java.util.Optional;

/**
 * What an activity tracker is made from: the stream of the activity in the foreground.
 */
public final class ActivityTrackerFactory {
    /**
     * Assigned after construction; null until then.
     */
    public Observable<Optional<Activity>> activityObservable;
}
