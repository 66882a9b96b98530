package system;

/**
 * The clock that bindings read the time from.
 */
public interface ClockSource {
}
