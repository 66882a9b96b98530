/*
 * Maps each ItemCheck to the Completable that the DocumentManager builds for uploading it. No
 * logic is added here, so failures and completion come from that upload.
 */
package app.functions;

import app.documents.check.ItemCheck;
import app.profile.data.DocumentManager;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Uploads a document that the source reports as changed.
 */
public final class UploadFunction implements Function<ItemCheck, CompletableSource> {
    public final DocumentManager manager;

    public UploadFunction(DocumentManager manager) {
        this.manager = manager;
    }

    @Override
    public CompletableSource apply(ItemCheck check) {
        return manager.createUpload(check);
    }
}
