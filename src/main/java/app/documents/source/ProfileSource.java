package app.documents.source;

import java.util.List;

import app.documents.check.ItemCheck;
import app.model.Document;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Where the profile documents and their updates come from: the backend.
 */
public interface ProfileSource {
    /**
     * The documents the backend has, now and after each change.
     */
    Observable<List<Document>> observeDocuments();

    /**
     * Documents that need uploading again.
     */
    Observable<ItemCheck> observeUpdates();

    /**
     * The upload of one document; it completes or fails as a whole.
     */
    Completable upload(Document document);
}
