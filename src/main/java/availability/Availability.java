package availability;

/**
 * Whether a service class can be had for the trip, as its price state tells (see
 * app.delivery.ServiceClassState).
 */
public class Availability {
}
