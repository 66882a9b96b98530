package model;

/**
 * A stored record: its id and its data.
 */
public class DataRecord {
    public final String id;
    public final Object data;

    /**
     * The data is kept as given and may be of any type; nothing here rejects null.
     */
    public DataRecord(String id, Object data) {
        this.id = id;
        this.data = data;
    }
}
