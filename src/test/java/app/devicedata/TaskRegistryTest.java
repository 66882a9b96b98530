/*
 * Checks that RemoveEntryTask takes its task out of TaskRegistry.tasks both when it finishes and
 * when it is cancelled. A finished task must leave before its completion callback runs. The file
 * also checks that MemoryMonitor.thresholds maps each of the system's trim codes to the TrimLevel
 * of the same name.
 */
package app.devicedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import memory.MemoryMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wiring.TaskRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRegistryTest {

    /**
     * JUnit creates a new instance for each test, so each test starts with an empty registry and
     * call list.
     */
    private final TaskRegistry registry = new TaskRegistry();
    private final List<String> calls = new ArrayList<>();

    /**
     * Records each step, and in onComplete whether the registry still held it, so the order of
     * events can be asserted.
     */
    private final TaskRunner.Task task = new TaskRunner.Task() {
        @Override
        public void runInBackground() {
            calls.add("background");
        }

        @Override
        public void onComplete() {
            // The entry is gone by now, so the task could be started again from here.
            calls.add(registry.tasks.containsKey(this) ? "complete while registered" : "complete");
        }
    };

    @Test
    public void aFinishedTaskLeavesTheRegistryBeforeItCompletes() {
        RemoveEntryTask running = new RemoveEntryTask(registry, task);
        registry.tasks.put(task, running);

        // Runnable::run runs the background step at once on the test thread. The completion step
        // goes through the main looper, hence the idle.
        running.executeOnExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("background", "complete"), calls);
        assertTrue(registry.tasks.isEmpty());
    }

    @Test
    public void aCancelledTaskLeavesTheRegistryWithoutCompleting() {
        RemoveEntryTask running = new RemoveEntryTask(registry, task);
        registry.tasks.put(task, running);

        // Cancelled before it runs: neither step may be recorded, yet the entry must still be
        // removed.
        running.cancel(false);
        running.executeOnExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), calls);
        assertFalse(registry.tasks.containsKey(task));
    }

    @Test
    public void memoryLevelsAreKeyedByTheSystemsTrimCodes() {
        assertEquals(MemoryMonitor.TrimLevel.TRIM_MEMORY_UI_HIDDEN,
                MemoryMonitor.thresholds.get(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN));
        assertEquals(MemoryMonitor.TrimLevel.TRIM_MEMORY_RUNNING_CRITICAL,
                MemoryMonitor.thresholds.get(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL));
        assertEquals(MemoryMonitor.TrimLevel.TRIM_MEMORY_BACKGROUND,
                MemoryMonitor.thresholds.get(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND));
        assertEquals(MemoryMonitor.TrimLevel.TRIM_MEMORY_COMPLETE,
                MemoryMonitor.thresholds.get(ComponentCallbacks2.TRIM_MEMORY_COMPLETE));
    }
}
