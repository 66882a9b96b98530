package mapview;

/**
 * Drives the map's camera; pendingAction is the change waiting to run, cleared when it runs.
 */
public class CameraController {
    /**
     * Null while no change waits; otherwise the next change to run.
     */
    public Runnable pendingAction;
}
