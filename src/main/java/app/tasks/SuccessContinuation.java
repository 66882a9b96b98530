package app.tasks;

/**
 * Makes the next task from a task's successful result (Play services' SuccessContinuation).
 */
public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
