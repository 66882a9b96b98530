package app.tracking;

/**
 * One campaign of an in-app messaging response. Its type number says which of its two payloads it
 * carries: 1 the primary one, any other the secondary one; each payload names its impression id.
 */
public class TrackedEvent {
    public final int type;
    public final Payload primary;
    public final Payload secondary;

    /**
     * The values are stored as given and no payload is checked against the type, so either payload
     * may be null.
     */
    public TrackedEvent(int type, Payload primary, Payload secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    public int type() {
        return type;
    }

    public Payload primary() {
        return primary;
    }

    public Payload secondary() {
        return secondary;
    }

    /** A campaign payload, named by the impression id it is shown under. */
    public static class Payload {
        public final String impressionId;

        /**
         * The id is kept as given, including null or empty.
         */
        public Payload(String impressionId) {
            this.impressionId = impressionId;
        }

        public String impressionId() {
            return impressionId;
        }
    }
}
