// Stand-in for the app's backend (a server that can't be had here): the profile documents the
// passenger uploads. They live in memory; each answer is computed from the uploads made so far.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.documents.check.ItemCheck;
import app.documents.source.ProfileSource;
import app.model.Document;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The backend's profile documents, kept in memory by id: an upload replaces the document with its
 * id, and the new list goes to the subscribers of {@link #observeDocuments()}.
 */
public class DocumentsBackend implements ProfileSource {
    private final Map<String, Document> documents = new LinkedHashMap<>();
    private final BehaviorSubject<List<Document>> changes = BehaviorSubject.createDefault(new ArrayList<>());
    private final PublishSubject<ItemCheck> updates = PublishSubject.create();
    private final BehaviorSubject<List<Document>> required = BehaviorSubject.createDefault(new ArrayList<>());

    @Override
    public Observable<List<Document>> observeDocuments() {
        return changes;
    }

    @Override
    public Observable<ItemCheck> observeUpdates() {
        return updates;
    }

    /**
     * Stores a copy of the document; an upload without an id or type fails.
     */
    @Override
    public Completable upload(Document document) {
        return Completable.fromAction(() -> {
            if (document.id == null || document.type == null) {
                throw new IllegalArgumentException("A document needs an id and a type");
            }
            synchronized (this) {
                documents.put(document.id, document.copy());
                changes.onNext(new ArrayList<>(documents.values()));
            }
        });
    }

    /**
     * The documents the backend asks the passenger for (their ids and types, without values).
     */
    public Observable<List<Document>> observeRequired() {
        return required;
    }

    /**
     * Makes the backend ask the passenger for the document.
     */
    public synchronized void require(Document document) {
        List<Document> list = new ArrayList<>(required.getValue());
        list.add(document.copy());
        required.onNext(list);
    }

    /**
     * The document uploaded with the id, or null.
     */
    public synchronized Document uploaded(String id) {
        Document document = documents.get(id);
        return document == null ? null : document.copy();
    }

    /**
     * Asks the app to upload the document again, as the backend does when it rejects one.
     */
    public void requestUpdate(Document document) {
        updates.onNext(new ItemCheck(document));
    }
}
