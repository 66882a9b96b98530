package entity;

/**
 * An offer (promotion) of the backend: its status and, when limited, how often it may be used and
 * has been.
 */
public class Offer {
    public final ActivityStatus status;
    /**
     * Boxed, so it can be null. maxUses and usedCount apply when the offer is limited.
     */
    public final Boolean limited;
    /**
     * A primitive, so it is always set, unlike the nullable usedCount.
     */
    public final int maxUses;
    public final Integer usedCount;

    public Offer(ActivityStatus status, Boolean limited, int maxUses, Integer usedCount) {
        this.status = status;
        this.limited = limited;
        this.maxUses = maxUses;
        this.usedCount = usedCount;
    }
}
