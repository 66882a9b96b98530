package descriptors;

import dispatch.Dispatcher;

/**
 * Describes the HTTP requests of the order data.
 */
public final class HttpDescriptor {
    public final Dispatcher source;

    public HttpDescriptor(Dispatcher source) {
        // The dispatcher is kept by reference and is fixed once set.
        this.source = source;
    }
}
