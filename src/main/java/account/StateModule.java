package account;

import app.documents.source.DocumentStoreSource;
import app.order.ParentScope;
import core.AppState;
import javax.inject.Provider;

/**
 * Provides the document store of the current state, from the parent scope.
 */
public final class StateModule implements Provider<DocumentStoreSource> {
    public final ParentScope parent;
    public final Provider<AppState> states;

    public StateModule(ParentScope parent, Provider<AppState> states) {
        this.parent = parent;
        this.states = states;
    }

    @Override
    public DocumentStoreSource get() {
        // Reads the state on every call, so each get returns the store of the state current at
        // that moment.
        return parent.documentStore(states.get());
    }
}
