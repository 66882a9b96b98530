package descriptors;

import dispatch.Dispatcher;

/**
 * Describes the API calls of the order data.
 */
public final class ApiDescriptor {
    public final Dispatcher source;

    public ApiDescriptor(Dispatcher source) {
        // The dispatcher is kept by reference and is fixed once set.
        this.source = source;
    }
}
