package app.wiring;

/**
 * Shows the app's notifications.
 */
public interface Notifier {
}
