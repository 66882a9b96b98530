package aj;

import events.Event;

/**
 * What the pickup-details presenter tells its screen: the pickup's current label (entrance) and
 * comment.
 */
public class FormEvent extends Event {

    public enum FormEventType {
        SET_DEFAULT_DETAILS
    }

    /**
     * The payload for SET_DEFAULT_DETAILS is DefaultDetails; not checked here.
     */
    public FormEvent(FormEventType type, Object payload) {
        super(type, payload);
    }

    /**
     * A pickup's details: the label (entrance, at most 16 characters) and the comment for the
     * driver.
     */
    public static class DefaultDetails {
        /**
         * The 16-character limit is not enforced by this constructor.
         */
        public final String label;
        public final String comment;

        public DefaultDetails(String label, String comment) {
            this.label = label;
            this.comment = comment;
        }
    }
}
