package proto;

/**
 * A message about a service, carrying the service.
 */
public final class ServiceMessage {
    /**
     * Typed as Object, so readers cast it to the service type they expect.
     */
    public final Object service;

    public ServiceMessage(Object service) {
        this.service = service;
    }
}
