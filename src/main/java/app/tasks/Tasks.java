package app.tasks;

/**
 * Factory of tasks, delegating to Play services' Tasks.
 */
public final class Tasks {
    private Tasks() {
    }

    /** A task already completed with the given result. */
    public static <T> Task<T> forResult(T result) {
        return new Task<>(com.google.android.gms.tasks.Tasks.forResult(result));
    }
}
