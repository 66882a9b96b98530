package app.order;

import app.documents.source.DocumentStoreSource;
import core.AppState;

/**
 * The scope that a per-state graph (AppComponent) is created in; it outlives the graphs
 * and gives them what is kept across states.
 */
public interface ParentScope {
    /**
     * The document store that the state works with.
     */
    DocumentStoreSource documentStore(AppState state);
}
