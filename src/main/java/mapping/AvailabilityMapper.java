package mapping;

/**
 * Tells for each location whether ordering is available there and at what cost.
 */
public class AvailabilityMapper {
    /**
     * For each location, the options of each payment method there.
     */
    public final java.util.Map<domain.Location, java.util.Map<model.PaymentMethod, java.util.Collection>>
            optionsByLocation = new java.util.HashMap<>();

    /**
     * The payment methods chosen for the order that cannot be paid with; empty for a mapper made
     * without them.
     */
    public final java.util.Set<model.PaymentMethod> unavailableMethods;

    public AvailabilityMapper() {
        // With no unavailable methods, map returns an empty map for any input.
        this(java.util.Collections.emptySet());
    }

    public AvailabilityMapper(java.util.Set<model.PaymentMethod> unavailableMethods) {
        this.unavailableMethods = unavailableMethods;
    }

    /**
     * An entry for each given service class that cannot be ordered as chosen: each one, when a
     * chosen payment method cannot be paid with.
     */
    public java.util.Map<orderinfo.Location, AvailabilityEntry> map(java.util.Set<?> classes) {
        java.util.Map<orderinfo.Location, AvailabilityEntry> entries = new java.util.HashMap<>();
        if (!unavailableMethods.isEmpty()) {
            for (Object item : classes) {
                // Items that are not locations are skipped.
                if (item instanceof orderinfo.Location) {
                    // Every entry gets the same title: the first method the set's iterator yields,
                    // so the set's order decides which method is named. A later class replaces an
                    // equal key.
                    entries.put((orderinfo.Location) item, new AvailabilityEntry(
                            String.valueOf(unavailableMethods.iterator().next()), null, null));
                }
            }
        }
        return entries;
    }
}
