package descriptors;

import dispatch.Dispatcher;

/**
 * Describes the languages of the order data.
 */
public final class LanguageDescriptor {
    public final Dispatcher source;

    public LanguageDescriptor(Dispatcher source) {
        // The dispatcher is kept by reference and is fixed once set.
        this.source = source;
    }
}
