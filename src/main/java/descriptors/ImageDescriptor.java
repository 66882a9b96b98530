package descriptors;

import dispatch.Dispatcher;

/**
 * Describes the images of the order data.
 */
public final class ImageDescriptor {
    public final Dispatcher source;

    public ImageDescriptor(Dispatcher source) {
        // The dispatcher is kept by reference and is fixed once set.
        this.source = source;
    }
}
