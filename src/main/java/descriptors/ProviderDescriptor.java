package descriptors;

import dispatch.Dispatcher;

/**
 * Describes the documents of the order data.
 */
public final class ProviderDescriptor {
    public final Dispatcher source;

    public ProviderDescriptor(Dispatcher source) {
        // The dispatcher is kept by reference and is fixed once set.
        this.source = source;
    }
}
