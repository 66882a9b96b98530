package api;

/**
 * The service class of an order; some classes charge a minimum cost.
 */
public final class ServiceClass {
    /**
     * Defaults to false, so no minimum cost is charged unless this is set.
     */
    public boolean usesMinimumCost;
}
