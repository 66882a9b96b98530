package app.functions;

import app.documents.check.ItemCheck;
import app.model.Document;

import io.reactivex.functions.Function;

/**
 * Mappers of kept documents.
 */
public final class DocumentFunctions {

    /**
     * The document of a kept check.
     */
    public static final Function<ItemCheck, Document> DOCUMENT_MAPPER = check -> check.document;

    /**
     * Holds only static mappers, so no instance is needed.
     */
    private DocumentFunctions() {
    }
}
