package ie;

import app.wiring.Notifier;

/**
 * The app's notifier.
 */
public final class NotifierImpl implements Notifier {
}
