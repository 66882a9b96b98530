package app.lifecycle;

import android.app.Activity;

import ie.ActivityTrackerFactory;

/**
 * Knows the activity in the foreground: the last one that the factory's activity stream gave, or
 * null when none is.
 */
public class ActivityTracker {
    public Activity currentActivity;

    public ActivityTracker(ActivityTrackerFactory factory) {
        // An empty Optional clears the field, so it is null when no activity is in front.
        factory.activityObservable.subscribe(activity -> currentActivity = activity.orElse(null));
    }
}
