package app.tripstate;

/**
 * The arrival estimate of the trip as the trip screen shows it.
 */
public class EtaTripState {
}
