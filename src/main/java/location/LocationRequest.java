package location;

/**
 * The request that asks the system to turn location services on; its {@link Result} says how it
 * ended.
 */
public class LocationRequest {

    /** How the request ended: whether location services are on now. */
    public static final class Result {
        public final boolean enabled;

        public Result(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
