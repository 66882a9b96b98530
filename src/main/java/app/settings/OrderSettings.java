package app.settings;

/**
 * The backend's limits for the orders the passenger makes.
 */
public class OrderSettings {
    /**
     * The most points a route may have, the pickup included; zero or less when the backend gave
     * none (the screens then allow two).
     */
    public int maxPoints;
}
