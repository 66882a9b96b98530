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
}
