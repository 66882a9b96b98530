package app.analytics;

import app.events.EventPayload;

/**
 * An analytics event together with the token that labels it.
 */
public final class LabeledEvent {
    public final String token;
    public final EventPayload event;

    /**
     * Pairs the two as given; neither is checked for null.
     */
    public LabeledEvent(String token, EventPayload event) {
        this.token = token;
        this.event = event;
    }
}
