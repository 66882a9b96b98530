// Stand-in for Google Play services' PendingResultUtil (play-services-base is not served here):
// turns a pending call into a task.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in: runs the pending call and gives a task with its converted result, or its error.
 */
public final class PendingResultUtil {

    private PendingResultUtil() {
    }

    public static <R extends Result, T> Task<T> toTask(PendingResult<R> pending, ResultConverter<R, T> converter) {
        try {
            return Tasks.forResult(converter.convert(pending.await()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** Converts a call's result into the task's value. */
    public interface ResultConverter<R extends Result, T> {
        T convert(R result);
    }
}
