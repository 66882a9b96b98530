package app.wiring;

/**
 * The app's runtime permissions.
 */
public interface Permissions {
}
