package app.documents.check;

import app.model.Document;

/**
 * A document as the app keeps it while the user edits it: the document, the error to show with
 * it, and whether it waits for its upload.
 */
public class ItemCheck {
    public final Document document;
    public String error;
    public boolean pending;
    public boolean uploading;

    public ItemCheck(Document document) {
        this.document = document;
    }
}
