/*
 * Turns a delivery status into its screen text through the screen strings; a null status gives
 * null.
 */
package textutil;

import domain.DeliveryStatus;

import strings.ScreenStrings;

/**
 * The text of a delivery status.
 */
public final class StatusText {
    private StatusText() {
    }

    public static String describe(DeliveryStatus status, ScreenStrings strings) {
        return status == null ? null : strings.deliveryStatusText(status);
    }
}
