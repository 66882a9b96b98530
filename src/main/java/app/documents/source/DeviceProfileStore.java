/*
 * Keeps document checks in memory in an insertion-ordered map keyed by document id, guarded by the
 * instance's lock. Every change publishes a fresh copy of the map to a BehaviorSubject, so a new
 * subscriber gets the latest map at once. Each write is a deferred Completable that does nothing
 * until it is subscribed.
 */
package app.documents.source;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.documents.check.ItemCheck;
import app.model.Document;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Keeps the profile documents on the device, in memory, by id: the ones the profile asks for,
 * the backend's, and the user's edits with their errors and upload state.
 */
public class DeviceProfileStore implements ProfileStore {
    private final Map<String, ItemCheck> documents = new LinkedHashMap<>();
    /**
     * Starts with an empty map so that subscribers get a value before the first write.
     */
    private final BehaviorSubject<Map<String, ItemCheck>> changes = BehaviorSubject.createDefault(new LinkedHashMap<>());

    @Override
    public Observable<Map<String, ItemCheck>> observeDocuments() {
        return changes;
    }

    @Override
    public synchronized ItemCheck findDocument(String id) {
        return documents.get(id);
    }

    @Override
    public synchronized List<ItemCheck> getDocuments() {
        return new ArrayList<>(documents.values());
    }

    @Override
    public Completable save(ItemCheck document) {
        return Completable.fromAction(() -> put(document));
    }

    @Override
    public Maybe<ItemCheck> load(String id) {
        return Maybe.fromCallable(() -> findDocument(id));
    }

    @Override
    public Completable setUploading(ItemCheck document, boolean uploading) {
        return Completable.fromAction(() -> {
            // Changes the caller's own check, then stores it again so that observers see the new
            // flag.
            document.uploading = uploading;
            put(document);
        });
    }

    /**
     * The backend's documents take the place of the kept ones with their ids; the others stay.
     */
    @Override
    public Completable saveDocuments(List<Document> backendDocuments) {
        return Completable.fromAction(() -> {
            // The lock is held only for the map writes, and one map is published for the whole
            // batch. With a and c kept and backend documents a and b, the map becomes the new a,
            // then c, then b, because replacing a keeps its place.
            synchronized (this) {
                for (Document document : backendDocuments) {
                    documents.put(document.id, new ItemCheck(document.copy()));
                }
            }
            publish();
        });
    }

    /**
     * The profile is the list of documents it asks for; the ones not kept yet are added empty.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Completable saveProfile(Object profile) {
        return Completable.fromAction(() -> {
            // A profile that is not a List changes nothing, and its elements must be Documents or
            // the cast throws.
            if (profile instanceof List) {
                for (Object document : (List<Object>) profile) {
                    addIfAbsent((Document) document);
                }
            }
        });
    }

    @Override
    public Completable create(Document document) {
        return Completable.fromAction(() -> addIfAbsent(document));
    }

    @Override
    public Completable update(Document document) {
        // A fresh check replaces the kept one, so its error, flags, approval and entered code are
        // dropped.
        return Completable.fromAction(() -> put(new ItemCheck(document.copy())));
    }

    private void addIfAbsent(Document document) {
        synchronized (this) {
            // An id that is already kept leaves the map as it is and publishes nothing.
            if (documents.containsKey(document.id)) {
                return;
            }
            documents.put(document.id, new ItemCheck(document.copy()));
        }
        publish();
    }

    private void put(ItemCheck document) {
        synchronized (this) {
            documents.put(document.document.id, document);
        }
        publish();
    }

    private void publish() {
        Map<String, ItemCheck> copy;
        // The copy is taken under the lock so that a published map never changes afterwards, and
        // onNext runs after the lock is released.
        synchronized (this) {
            copy = new LinkedHashMap<>(documents);
        }
        changes.onNext(copy);
    }
}
