package app.cars;

import java.util.function.Function;

/**
 * Mappers of the cars that the server lists near the passenger.
 */
public final class CarFunctions {
    /** One car of the server's list as the app keeps it: the cars need no conversion. */
    public static final Function<Object, Object> CAR_MAPPER = car -> car;

    /**
     * Holds only the constant mapper, so it is never instantiated.
     */
    private CarFunctions() {
    }
}
