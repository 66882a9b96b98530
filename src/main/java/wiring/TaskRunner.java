package wiring;

/**
 * Runs tasks off the main thread. app.devicedata.TaskRegistry is the app's runner: it keeps one
 * AsyncTask per running Task.
 */
public interface TaskRunner {

    /**
     * Work for a TaskRunner: runInBackground runs on a background thread, then onComplete on the
     * main thread, unless the task was cancelled.
     */
    interface Task {
        /**
         * Runs on a background thread, so it must not touch views.
         */
        void runInBackground();

        /**
         * Skipped when the task was cancelled, so cleanup placed here may never run.
         */
        void onComplete();
    }
}
