package app.model;

/**
 * A document of the user's profile: its id, its type (which document it is), its value (the
 * text, or the uri of the image) and the note sent with it.
 */
public class Document {
    public final String id;
    public final String type;
    public String value;
    public String note;

    public Document(String id, String type, String value, String note) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.note = note;
    }

    /**
     * A copy that can be changed without changing this one.
     */
    public Document copy() {
        return new Document(id, type, value, note);
    }
}
