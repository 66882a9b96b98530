package app.documents;

import java.util.List;
import java.util.Map;

import app.documents.check.ItemCheck;
import app.model.Document;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Keeps the profile documents and runs their uploads.
 */
public interface DocumentManagerApi {
    /**
     * The documents by id, now and after each change.
     */
    Observable<Map<String, ItemCheck>> observeDocuments();

    /**
     * The kept document with the id.
     */
    ItemCheck findDocument(String id);

    List<ItemCheck> getDocuments();

    /**
     * Uploads the document again.
     */
    void update(ItemCheck document);

    /**
     * Keeps the document without uploading it.
     */
    void save(ItemCheck document);

    /**
     * Keeps the document with its note and uploads it.
     */
    void submit(Document document, String error);

    /**
     * The upload of the document, for the caller to run.
     */
    Completable createUpload(ItemCheck document);
}
