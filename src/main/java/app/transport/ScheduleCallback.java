package app.transport;

/**
 * Told when scheduling an upload finished; the error is null on success.
 */
public interface ScheduleCallback {
    /**
     * Any non-null error, whatever its type, means scheduling failed.
     */
    void onSchedule(Exception error);
}
