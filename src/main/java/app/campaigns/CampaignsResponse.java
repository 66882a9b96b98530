package app.campaigns;

import app.messages.MessageContent;

import java.util.List;

/**
 * The in-app messaging campaigns the messaging service says the user may see.
 */
public final class CampaignsResponse {
    private final List<MessageContent> messages;

    public CampaignsResponse(List<MessageContent> messages) {
        this.messages = messages;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<MessageContent> getMessages() {
        return messages;
    }
}
