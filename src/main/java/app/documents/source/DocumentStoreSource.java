package app.documents.source;

import app.documents.DocumentStore;

/**
 * The store that holds the documents: it answers reads and takes what is put in.
 */
public interface DocumentStoreSource extends DocumentStore {
    /**
     * Puts the value in: the documents, or the profile configuration.
     */
    void put(Object value);
}
