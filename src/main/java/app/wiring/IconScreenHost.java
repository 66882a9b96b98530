package app.wiring;

/**
 * The part of the platform that hands the app's icons to its screens.
 */
public interface IconScreenHost {
}
