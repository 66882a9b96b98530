package descriptors;

import dispatch.Dispatcher;

/**
 * Describes the pages of the order data.
 */
public final class PageDescriptor {
    public final Dispatcher source;

    public PageDescriptor(Dispatcher source) {
        // The dispatcher is kept by reference and is fixed once set.
        this.source = source;
    }
}
