package app.wiring;

/**
 * The app's runtime permissions.
 */
public interface Permissions {
    /**
     * Whether the app holds the permission (such as android.Manifest.permission.ACCESS_FINE_LOCATION).
     */
    boolean granted(String permission);
}
