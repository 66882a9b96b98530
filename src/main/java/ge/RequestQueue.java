package ge;

/**
 * Queues the app's requests.
 */
public final class RequestQueue {
}
