package descriptors;

import dispatch.Dispatcher;

/**
 * Describes the services of the order data.
 */
public final class ServiceDescriptor {
    public final Dispatcher source;

    public ServiceDescriptor(Dispatcher source) {
        // The dispatcher is kept by reference and is fixed once set.
        this.source = source;
    }
}
