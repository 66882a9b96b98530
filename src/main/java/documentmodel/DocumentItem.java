package documentmodel;

/**
 * A passenger document with its review status.
 */
public final class DocumentItem {
    public final Status status;

    public DocumentItem(Status status) {
        this.status = status;
    }

    /** A review status and its code. */
    public static final class Status {
        /**
         * The code is kept as given; no range is checked here.
         */
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}
