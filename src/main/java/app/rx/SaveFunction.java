package app.rx;

import app.documents.check.ItemCheck;
import app.model.Document;
import app.profile.data.DocumentManager;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Once a kept document is found, saves and uploads the check it was found for.
 */
public final class SaveFunction implements Function<Document, CompletableSource> {
    public final DocumentManager manager;
    public final ItemCheck check;

    public SaveFunction(DocumentManager manager, ItemCheck check) {
        this.manager = manager;
        this.check = check;
    }

    @Override
    public CompletableSource apply(Document document) {
        // The found document only triggers the save; what is saved and uploaded is the check given
        // at construction.
        return manager.prepareSave(check);
    }
}
