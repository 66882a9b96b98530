/*
 * Maps each TaskRunner.Task to its AsyncTask; RemoveEntryTask removes an entry when its task
 * finishes or is cancelled.
 */
package app.devicedata;

import android.os.AsyncTask;

import com.lanviren.core.log.Logger;

import app.logging.LoggerFactory;

import wiring.TaskRunner;

import java.util.HashMap;

public class TaskRegistry implements TaskRunner {
    public final Logger logger = LoggerFactory.INSTANCE.getLogger(TaskRegistry.class, null);
    public final HashMap<TaskRunner.Task, AsyncTask> tasks = new HashMap<>();
}
