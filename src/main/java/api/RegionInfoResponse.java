package api;

import entities.TradeDetails;

/**
 * The server's answer about the region of a location: its details.
 */
public class RegionInfoResponse {
    public final Details details;

    public RegionInfoResponse(Details details) {
        this.details = details;
    }

    /** The region found for the location. */
    public static final class Details {
        public final TradeDetails region;

        public Details(TradeDetails region) {
            this.region = region;
        }
    }
}
