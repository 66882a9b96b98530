package app.documents.source;

import app.model.Document;
import io.reactivex.Observable;
import java.util.Collection;

/**
 * The documents as the backend has them.
 */
public interface DocumentsRepository {
    /**
     * The backend's documents now, and again after each change.
     */
    Observable<Collection<Document>> observeDocuments();
}
