/*
 * Carries the route repository and configuration reader that notifications are built from; the
 * constructor only stores both.
 */
package notifications;

import config.ConfigReader;
import geo.RouteRepository;

/**
 * Builds notifications from routes and the configuration.
 */
public final class NotificationBuilder {
    public final RouteRepository routes;
    public final ConfigReader config;

    public NotificationBuilder(RouteRepository routes, ConfigReader config) {
        this.routes = routes;
        this.config = config;
    }
}
