package messages;

/**
 * An in-app message as shown to the user, with the campaign it belongs to.
 */
public class InAppMessage {
    /**
     * Set once, so a message always keeps the campaign it was made with, along with that
     * campaign's test flag, which decides whether it reports metrics.
     */
    public final Campaign campaign;

    public InAppMessage(Campaign campaign) {
        this.campaign = campaign;
    }

    /** A campaign: its id, its name, and whether it is a test campaign (one that reports no metrics). */
    public static class Campaign {
        public final String id;
        public final String name;
        public final boolean testMessage;

        public Campaign(String id, String name, boolean testMessage) {
            this.id = id;
            this.name = name;
            this.testMessage = testMessage;
        }
    }
}
