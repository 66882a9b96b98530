package app.tasks;

/**
 * A Play services task under the name the first-commit code uses; task is the wrapped task.
 */
public final class Task<T> {
    public final com.google.android.gms.tasks.Task<T> task;

    public Task(com.google.android.gms.tasks.Task<T> task) {
        this.task = task;
    }
}
