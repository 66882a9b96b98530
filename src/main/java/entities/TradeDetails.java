package entities;

/**
 * The region details the trade screen shows with a quote: the region's id and name.
 */
public class TradeDetails {
    /**
     * Neither id nor name is checked for null.
     */
    public final String id;
    public final String name;

    public TradeDetails(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
