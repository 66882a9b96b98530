package descriptors;

import java.util.List;

import app.documents.check.ItemCheck;
import app.documents.source.ProfileSource;
import app.model.Document;

import core.AppState;

import dispatch.Dispatcher;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The profile documents as the backend has them, reached through the state's order data (the
 * state's backend connection, {@link AppState#documentsApi}).
 */
public final class ListInteractor implements ProfileSource {
    public final Dispatcher source;

    public ListInteractor(Dispatcher source) {
        this.source = source;
    }

    private ProfileSource api() {
        // Each call casts the dispatcher to OrderDataProvider, so any other dispatcher fails with
        // ClassCastException; documentsApi is read anew each call, so a replaced one is used.
        return ((app.order.OrderDataProvider) source).state.documentsApi;
    }

    @Override
    public Observable<List<Document>> observeDocuments() {
        return api().observeDocuments();
    }

    @Override
    public Observable<ItemCheck> observeUpdates() {
        return api().observeUpdates();
    }

    @Override
    public Completable upload(Document document) {
        return api().upload(document);
    }
}
