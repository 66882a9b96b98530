package app.profile.data;

import java.util.List;

import app.documents.source.ProfileStore;
import app.model.Document;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Puts what a stream brings into the document store, picked by kind: 0 the backend's documents,
 * 1 the profile.
 */
public final class StoreFunction implements Function<Object, CompletableSource> {
    public final ProfileStore store;
    public final int kind;

    public StoreFunction(ProfileStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public CompletableSource apply(Object value) {
        // Kind 0 casts the value to a list of documents, so a value that is not a list throws
        // here; every other kind is stored as the profile.
        if (kind == 0) {
            return store.saveDocuments((List<Document>) value);
        }
        return store.saveProfile(value);
    }
}
