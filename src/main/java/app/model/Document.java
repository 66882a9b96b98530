package app.model;

/**
 * A document of the user's profile: its id, its type (which document it is), its value (the
 * text, or the uri of the image) and the note sent with it.
 */
public class Document {
    public final String id;
    public final String type;
    /**
     * The value and the note can still change, so hand out a copy() where the caller must not
     * change this one.
     */
    public String value;
    public String note;

    /**
     * Whether the document is a photo (from the camera or the gallery) rather than a text.
     */
    public boolean image;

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
        Document copy = new Document(id, type, value, note);
        // image is not a constructor argument, so copy() carries it over here; a new field needs
        // the same step.
        copy.image = image;
        return copy;
    }
}
