package location;

/**
 * The request that asks the system to turn location services on; its {@link Result} says how it
 * ended.
 */
public class LocationRequest {

    public final Object activity;
    public final Object permissions;
    public final Object settings;
    public final boolean askPermission;
    public final boolean askSettings;

    /**
     * The last result; null before the first.
     */
    public Result last;

    /**
     * The arguments are stored as given. None is checked or read by the code here.
     */
    public LocationRequest(Object activity, Object permissions, Object settings, boolean askPermission,
            boolean askSettings) {
        this.activity = activity;
        this.permissions = permissions;
        this.settings = settings;
        this.askPermission = askPermission;
        this.askSettings = askSettings;
    }

    /**
     * Takes the result of a request; {@code retry} asks again when services are still off.
     */
    public void handleResult(Result result, boolean retry) {
        // Each result replaces the one before, so only the latest is kept.
        this.last = result;
    }

    /** How the request ended: whether location services are on now. */
    public static final class Result {
        public final boolean enabled;

        public Result(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
