package ie;

import android.app.Activity;
import android.content.Context;

import app.wiring.PrefsStore;

import hb.Preferences;

import io.reactivex.Observable;

import java.util.Optional;
import java.util.function.Supplier;

/**
 * What the platform services are built from: the application context, the settings, the
 * platform's own store and the activities.
 */
public final class AppModule {
    public final Context context;
    /**
     * The settings and the store are given as suppliers, so they are fetched when used, not at
     * construction.
     */
    public final Supplier<Preferences> preferences;
    public final Supplier<PrefsStore> holder;
    public final ActivityHolder activities;
    /**
     * The activity in the foreground, or empty when none is.
     */
    public final Observable<Optional<Activity>> activityObservable;

    public AppModule(Context context, Supplier<Preferences> preferences, Supplier<PrefsStore> holder, ActivityHolder activities) {
        this.context = context;
        this.preferences = preferences;
        this.holder = holder;
        this.activities = activities;
        // The same subject ActivityHolder feeds: it gives each new subscriber the current
        // activity, or empty before the first resume.
        this.activityObservable = activities.activitySubject;
    }
}
