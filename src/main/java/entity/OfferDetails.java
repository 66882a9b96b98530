package entity;

/**
 * An offer with the code that activates it.
 */
public class OfferDetails extends Offer {
    /**
     * The activating code; the base fields are passed through unchanged.
     */
    public final String code;

    public OfferDetails(ActivityStatus status, Boolean limited, int maxUses, Integer usedCount,
            String code) {
        super(status, limited, maxUses, usedCount);
        this.code = code;
    }
}
