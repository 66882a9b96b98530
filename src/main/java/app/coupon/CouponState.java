package app.coupon;

/**
 * The coupon screen's view parts. Each method returns the widget that one property of the screen
 * drives.
 */
public interface CouponState {
    /**
     * The list widget this screen's items property drives; its element type is left open.
     */
    ui.ItemListView<?> items();
}
