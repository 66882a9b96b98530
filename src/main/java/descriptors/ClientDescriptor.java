package descriptors;

import dispatch.Dispatcher;

/**
 * Describes the clients of the order data.
 */
public final class ClientDescriptor {
    public final Dispatcher source;

    public ClientDescriptor(Dispatcher source) {
        // The dispatcher is kept by reference and is fixed once set.
        this.source = source;
    }
}
