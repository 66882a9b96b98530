package results;

import java.util.List;
import java.util.Optional;

import mapping.AvailabilityMapper;

/**
 * Whether the service classes can be ordered as chosen: a mapper telling why not for some, or
 * none when all can; with the places the answer is about.
 */
public class AvailabilityResult {
    public final Optional<AvailabilityMapper> mapper;
    public final List<?> locations;

    /**
     * An empty mapper means every service class can be ordered; the locations are kept as given.
     */
    public AvailabilityResult(Optional<AvailabilityMapper> mapper, List<?> locations) {
        this.mapper = mapper;
        this.locations = locations;
    }
}
