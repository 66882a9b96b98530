package app.host;

/**
 * The host of an order's time slots: the view that lists them (an app.products.TimeslotView).
 */
public class ScheduleHost {
    public Object view;

    /**
     * The view is untyped, and the field is not final, so it can be replaced.
     */
    public ScheduleHost(Object view) {
        this.view = view;
    }
}
