package app.order2;

/**
 * The app's order settings: the limits of what the backend takes in an order.
 */
public class AppSettings {
    public final app.settings.OrderSettings orderSettings;

    public AppSettings(app.settings.OrderSettings orderSettings) {
        this.orderSettings = orderSettings;
    }
}
