package descriptors;

import dispatch.Dispatcher;

/**
 * Lists built from the order data.
 */
public final class ListInteractor {
    public final Dispatcher source;

    public ListInteractor(Dispatcher source) {
        this.source = source;
    }
}
