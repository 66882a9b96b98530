package mapview;

/**
 * Drives the map's markers; pendingAction is the change waiting to run, cleared when it runs.
 */
public class MarkerController {
    /**
     * Holds the next marker change to run, or null when none waits.
     */
    public Runnable pendingAction;
}
