/*
 * Keeps the cart holder and configuration reader that cart notifications come from; the
 * constructor only stores them.
 */
package notifications;

import config.ConfigReader;
import holders.CartHolder;

/**
 * Notifications of the cart, from the configuration.
 */
public final class NotificationSource {
    public final CartHolder cart;
    public final ConfigReader config;

    public NotificationSource(CartHolder cart, ConfigReader config) {
        this.cart = cart;
        this.config = config;
    }
}
