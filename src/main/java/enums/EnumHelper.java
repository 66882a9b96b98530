package enums;

/**
 * The status of an image document as the backend numbers it, and its enum.
 */
public final class EnumHelper {
    private EnumHelper() {
    }

    /**
     * An image document's status: 1 no image yet, 2 uploading, 3 uploaded.
     */
    public enum ImageDocumentStatus {
        EMPTY,
        UPLOADING,
        UPLOADED
    }

    /**
     * The ordinal of the status numbered {@code status} (1 is the first).
     */
    public static int ordinal(int status) {
        // Maps the backend's 1-based number to a 0-based ordinal: 1 gives 0 (EMPTY), 3 gives 2
        // (UPLOADED). Other numbers fall outside values().
        return status - 1;
    }

    public static ImageDocumentStatus[] imageDocumentStatusValues() {
        // values() returns a new array on every call.
        return ImageDocumentStatus.values();
    }
}
