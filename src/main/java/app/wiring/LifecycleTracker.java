package app.wiring;

/**
 * Follows the app's lifecycle.
 */
public interface LifecycleTracker {
}
