package api;

import entities.TradeDetails;

/**
 * The server's answer about the region of a location: its details.
 */
public class RegionInfoResponse {
    /**
     * Can be null; AvailabilityStreams then reports the service as unavailable.
     */
    public final Details details;

    /**
     * How the region treats an order's destination; optional unless the region says otherwise.
     */
    public Settings settings = new Settings(vh.VisibilityMode.OPTIONAL);

    public RegionInfoResponse(Details details) {
        // settings is not set here; it keeps the OPTIONAL default unless it is replaced.
        this.details = details;
    }

    /** The region found for the location. */
    public static final class Details {
        public final TradeDetails region;

        public Details(TradeDetails region) {
            this.region = region;
        }
    }

    /**
     * The region's order settings.
     */
    public static final class Settings {
        public final vh.VisibilityMode visibility;

        public Settings(vh.VisibilityMode visibility) {
            this.visibility = visibility;
        }
    }
}
