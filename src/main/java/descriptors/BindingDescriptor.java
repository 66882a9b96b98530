package descriptors;

import dispatch.Dispatcher;

/**
 * One of two bindings of the order data; kind 0 serves documents, 1 settings.
 */
public final class BindingDescriptor {
    public final Dispatcher source;
    public final int kind;

    public BindingDescriptor(Dispatcher source, int kind) {
        this.source = source;
        // kind is stored as given; nothing here checks that it is 0 or 1.
        this.kind = kind;
    }
}
