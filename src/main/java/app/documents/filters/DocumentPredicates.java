package app.documents.filters;

import app.documents.check.ItemCheck;

import io.reactivex.functions.Predicate;

/**
 * Filters of kept documents.
 */
public final class DocumentPredicates {

    /**
     * Keeps a kept check only when it holds a document of a known type, the only kind that can
     * be uploaded.
     */
    public static final Predicate<ItemCheck> SAME_TYPE_CHECK =
            check -> check.document != null && check.document.type != null;

    /**
     * Only static filters. SAME_TYPE_CHECK drops checks with a null document or a null type.
     */
    private DocumentPredicates() {
    }
}
