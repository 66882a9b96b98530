package trip;

/**
 * The options the passenger set for an order, such as a comment for the driver.
 */
public final class Settings {
    /**
     * Null until set; no default comment is applied here.
     */
    public String comment;

    /**
     * Whether the order's tariff needs stops; null when it does not say.
     */
    public vh.Requirement stopsRequirement;
}
