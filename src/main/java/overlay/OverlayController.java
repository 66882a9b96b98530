package overlay;

/**
 * Drives the map's overlay; pendingAction is the change waiting to run, cleared when it runs.
 */
public class OverlayController {
    /**
     * Null when nothing is waiting; whoever runs the action must clear it.
     */
    public Runnable pendingAction;
}
