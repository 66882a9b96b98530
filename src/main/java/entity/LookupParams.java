package entity;

/**
 * What a place lookup asks for: the text and the point to search around.
 */
public class LookupParams {
    public final String query;
    /**
     * Neither the query nor the point is checked for null.
     */
    public final domain.Location near;

    public LookupParams(String query, domain.Location near) {
        this.query = query;
        this.near = near;
    }
}
