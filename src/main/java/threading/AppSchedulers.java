package threading;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's schedulers: callback runs on the main thread.
 */
public final class AppSchedulers {
    /**
     * Each task is posted to the main looper's handler and runs after the main thread's current
     * work.
     */
    public static final Scheduler callback = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    private AppSchedulers() {
    }
}
