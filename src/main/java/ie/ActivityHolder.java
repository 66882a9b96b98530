/*
 * Publishes, as lifecycle callbacks, the resumed activity (empty after each pause) and whether the
 * app is in the background, worked out from a count of started activities. Both subjects replay
 * their latest value, starting at empty and true.
 */
package ie;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Optional;

/**
 * Follows the app's activities: the subject holds the resumed activity, and empty after it
 * pauses; background is true while none of them is started.
 */
public final class ActivityHolder implements Application.ActivityLifecycleCallbacks {
    public final BehaviorSubject<Optional<Activity>> activitySubject = BehaviorSubject.createDefault(Optional.empty());
    public final BehaviorSubject<Boolean> background = BehaviorSubject.createDefault(true);
    /**
     * Started minus stopped activities; going from 0 to 1 clears the background flag and going
     * from 1 to 0 sets it, while other starts and stops emit nothing.
     */
    private int started;

    @Override
    public void onActivityResumed(Activity activity) {
        activitySubject.onNext(Optional.of(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A pause emits empty before the next activity's resume emits that activity, so
        // subscribers briefly see no activity.
        activitySubject.onNext(Optional.empty());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            background.onNext(false);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            background.onNext(true);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
