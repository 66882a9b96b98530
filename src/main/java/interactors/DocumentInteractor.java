package interactors;

import config.ConfigReader;
import ordering.OrderRouter;
import wrappers.BindingWrapper;

/**
 * Document use cases: the configuration, the documents binding and the order router.
 */
public final class DocumentInteractor {
    public final ConfigReader config;
    public final BindingWrapper documents;
    public final OrderRouter router;

    /**
     * Keeps the three collaborators exactly as passed; none is checked for null.
     */
    public DocumentInteractor(ConfigReader config, BindingWrapper documents, OrderRouter router) {
        this.config = config;
        this.documents = documents;
        this.router = router;
    }
}
