package mapview;

/**
 * Drives the map's map; pendingAction is the change waiting to run, cleared when it runs.
 */
public class MapController {
    /**
     * Null when nothing waits; set to the change that runs next.
     */
    public Runnable pendingAction;
}
