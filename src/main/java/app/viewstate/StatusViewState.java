package app.viewstate;

import events.Event;

/**
 * What the status presenter tells its screen: the status to show (payload: its
 * {@link app.model.OrderStatus}).
 */
public class StatusViewState extends Event {
    public enum Type {
        SHOW_STATUS
    }

    public StatusViewState(Type type, Object payload) {
        super(type, payload);
    }
}
