package me;

import android.app.Activity;
import android.content.Context;

import framework.Navigator;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Optional;

/**
 * The navigator: it starts screens from the activity in the foreground, which the activity
 * subject gives, or from the application context when none is.
 */
public final class ActivityObservable implements Navigator {
    public final Context context;
    /**
     * A BehaviorSubject replays its latest value, so a new subscriber learns at once whether an
     * activity is in the foreground; empty means none is.
     */
    public final BehaviorSubject<Optional<Activity>> activitySubject;

    public ActivityObservable(Context context, BehaviorSubject<Optional<Activity>> activitySubject) {
        this.context = context;
        this.activitySubject = activitySubject;
    }
}
