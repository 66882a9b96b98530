package descriptors;

import dispatch.Dispatcher;

/**
 * Builds descriptors of the order data; kind picks which.
 */
public final class DescriptorFactory {
    public final Dispatcher source;
    public final int kind;

    public DescriptorFactory(Dispatcher source, int kind) {
        this.source = source;
        // kind is stored as given; the factory itself does not range-check it.
        this.kind = kind;
    }
}
