/*
 * Keeps the document manager API and the document store it is built with, as public final fields
 * for the scheduling use cases.
 */
package scheduling;

import app.documents.DocumentManagerApi;
import app.documents.DocumentStore;

/**
 * Scheduling use cases over the documents.
 */
public final class SchedulingInteractor {
    public final DocumentManagerApi manager;
    public final DocumentStore store;

    public SchedulingInteractor(DocumentManagerApi manager, DocumentStore store) {
        this.manager = manager;
        this.store = store;
    }
}
