/*
 * AsyncTask that runs a TaskRunner.Task's background work off the main thread, then removes the
 * task from the registry's map. onComplete runs only after normal completion and after the task
 * has been removed; after cancellation the task is removed without calling onComplete.
 */
package app.devicedata;

import android.os.AsyncTask;

import wiring.TaskRunner;

public class RemoveEntryTask extends AsyncTask<Object, Object, Object> {

    public final TaskRegistry registry;
    public final TaskRunner.Task callback;

    public RemoveEntryTask(TaskRegistry taskRegistry, TaskRunner.Task webManagerServiceConnectedListener) {
        this.registry = taskRegistry;
        this.callback = webManagerServiceConnectedListener;
    }

    @Override
    public Object doInBackground(Object... params) {
        callback.runInBackground();
        return null;
    }

    @Override
    public void onCancelled() {
        registry.tasks.remove(callback);
    }

    @Override
    public void onPostExecute(Object o) {
        registry.tasks.remove(callback);
        callback.onComplete();
    }
}
