package ff;

import io.reactivex.functions.Function;

import app.settings.OrderSettings;

/**
 * Reads from the order settings how many points a route may have.
 */
public final class PolicyMapper implements Function<Object, Integer> {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final PolicyMapper INSTANCE = new PolicyMapper();

    @Override
    public Integer apply(Object settings) {
        // Any input other than OrderSettings throws ClassCastException.
        return ((OrderSettings) settings).maxPoints;
    }
}
