package app.documents.source;

import java.util.List;
import java.util.Map;

import app.documents.check.ItemCheck;
import app.model.Document;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * Keeps the profile documents on the device, with their errors and upload state.
 */
public interface ProfileStore {
    /**
     * The kept documents by id, now and after each change.
     */
    Observable<Map<String, ItemCheck>> observeDocuments();

    ItemCheck findDocument(String id);

    List<ItemCheck> getDocuments();

    /**
     * Keeps the check as given, with its error and upload state.
     */
    Completable save(ItemCheck document);

    /**
     * The kept document with the id, if there is one.
     */
    Maybe<ItemCheck> load(String id);

    /**
     * Marks the document as being uploaded, or not.
     */
    Completable setUploading(ItemCheck document, boolean uploading);

    /**
     * Replaces the kept documents with the backend's.
     */
    Completable saveDocuments(List<Document> documents);

    /**
     * Keeps the documents the profile asks for.
     */
    Completable saveProfile(Object profile);

    /**
     * Stores a document that has not been stored before.
     */
    Completable create(Document document);

    /**
     * Stores a new version of a stored document.
     */
    Completable update(Document document);
}
