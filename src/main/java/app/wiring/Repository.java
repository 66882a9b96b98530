package app.wiring;

/**
 * The store that the user session reads and writes.
 */
public interface Repository {
}
