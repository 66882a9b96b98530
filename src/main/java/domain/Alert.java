package domain;

/**
 * A notice that the lookup input passes on to its screen.
 */
public interface Alert {
}
