package app.documents;

import app.model.Document;
import io.reactivex.Observable;
import java.util.Collection;

/**
 * Reads the documents of the profile.
 */
public interface DocumentStore {
    /**
     * The documents now, and again after each change.
     */
    Observable<Collection<Document>> observeDocuments();

    Document findDocument(String id);

    Collection<Document> getDocuments();
}
