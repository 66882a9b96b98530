package model;

import java.util.List;

/**
 * The backend's answer to a pickup-time lookup; {@code options} may be null.
 */
public final class PickupOptionsResponse {
    public final List<PickupOption> options;

    /**
     * The list is kept, not copied; callers must handle null.
     */
    public PickupOptionsResponse(List<PickupOption> options) {
        this.options = options;
    }
}
