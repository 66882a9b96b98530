package app.documents.check;

import app.model.Document;

/**
 * A document as the app keeps it while the user edits it: the document, the error to show with
 * it, and whether it waits for its upload.
 */
public class ItemCheck {
    public final Document document;
    public String error;
    /**
     * pending means the document waits for its upload; uploading means its upload runs now.
     */
    public boolean pending;
    public boolean uploading;

    /**
     * Whether the document may be used only with an approval.
     */
    public boolean restricted;

    /**
     * The approval given (true) or refused (false), or null while none was asked for.
     */
    public Boolean approval;

    /**
     * The code the user entered for the document.
     */
    public final Entry entry = new Entry();

    public ItemCheck(Document document) {
        this.document = document;
    }

    public boolean isApproved() {
        // A null approval, when none was asked for, counts as not approved, the same as a refusal.
        return Boolean.TRUE.equals(approval);
    }

    /**
     * Whether the code is the document's own (its value).
     */
    public boolean matches(String code) {
        // An exact, case-sensitive match. False when the document or the code is null.
        return document != null && code != null && code.equals(document.value);
    }

    /**
     * What the user entered for a document.
     */
    public static class Entry {
        public String code;
    }
}
