package updates;

/**
 * One numbered update and its value.
 */
public final class Update {
    /**
     * Neither field is checked, so the value may be null.
     */
    public final int id;
    public final Object value;

    public Update(int id, Object value) {
        this.id = id;
        this.value = value;
    }
}
