package booking;

/**
 * A booking the passenger made ahead of time.
 */
public class BookingInfo {
}
