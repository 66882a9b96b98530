package app.handlers;

import app.documents.source.DocumentStoreSource;
import io.reactivex.functions.Consumer;

/**
 * Puts each value it gets into the document store.
 */
public final class StoreConsumer implements Consumer<Object> {
    public final DocumentStoreSource store;

    public StoreConsumer(DocumentStoreSource store) {
        this.store = store;
    }

    @Override
    public void accept(Object value) {
        // Every value goes into the store as it comes, none filtered.
        store.put(value);
    }
}
