package app.contract;

/**
 * What the service details screen can be told.
 */
public final class ServiceDetailsContract {

    /**
     * Holds only the command enum, so it is never instantiated.
     */
    private ServiceDetailsContract() {
    }

    /** The commands of the service details screen. */
    public enum ServiceDetailsCommand {
        SHOW_SERVICE_IMAGE
    }
}
