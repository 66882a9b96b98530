package app.scheduling;

import app.documents.DocumentManagerApi;
import app.host.ScheduleHost;

/**
 * Base of the checks of an order's time slots: the checks of the slots come from a catalog, the
 * slots from the host's view; the subclass keeps both.
 */
public class BaseSlotChecker {
    /**
     * The arguments are not kept here; subclasses store them.
     */
    public BaseSlotChecker(DocumentManagerApi catalog, ScheduleHost host) {
    }
}
