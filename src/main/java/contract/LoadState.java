package contract;

/**
 * A text widget whose text is shown in one of a few styles.
 */
public interface LoadState {
    void setValue(Object value);

    /**
     * The style changes only the look; the text stays what setValue gave.
     */
    void setStyle(Style style);

    enum Style {
        NORMAL,
        SUCCESS,
        ERROR
    }
}
