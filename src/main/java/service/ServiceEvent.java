package service;

/**
 * What a list screen's presenter tells its view model: the progress starts or ends, whether more
 * items are loading (a Boolean), the items (a list of protocol.ServiceItem).
 */
public class ServiceEvent extends events.Event {
    public ServiceEvent(Type type, Object payload) {
        super(type, payload);
    }

    /**
     * SET_LOADING carries a Boolean and SET_ITEMS a list of protocol.ServiceItem.
     */
    public enum Type {
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        SET_LOADING,
        SET_ITEMS
    }
}
