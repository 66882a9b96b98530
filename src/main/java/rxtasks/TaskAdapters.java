package rxtasks;

import com.google.android.gms.tasks.Task;

import io.reactivex.Maybe;

/**
 * Turns a Play services task into a Maybe: its result, empty for a null result, or its error.
 */
public final class TaskAdapters {

    private TaskAdapters() {
    }

    public static <T> Maybe<T> wrap(Task<T> task) {
        return Maybe.create(emitter -> task.addOnCompleteListener(done -> {
            // Failure is checked first, since getResult on a failed task throws; a successful null
            // result completes empty.
            if (!done.isSuccessful()) {
                emitter.onError(done.getException());
            } else if (done.getResult() == null) {
                emitter.onComplete();
            } else {
                emitter.onSuccess(done.getResult());
            }
        }));
    }
}
