package app.analytics;

import common.Pair;

import events.Action;

import io.reactivex.functions.Function;

import pi.PointType;

/**
 * Functions that turn the route request screen's actions into what its presenters use;
 * {@code kind} chooses the function.
 */
public final class AnalyticsMappers implements Function {
    /** A change of the pickup field's text: the text with the pickup point. */
    public static final AnalyticsMappers TO_FLAG = new AnalyticsMappers(1);

    /**
     * Set once by the constructor; TO_FLAG uses 1.
     */
    public final int kind;

    public AnalyticsMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Casts the action's payload to String and always pairs it with PointType.PICKUP.
        return new Pair<>((String) ((Action) value).payload, PointType.PICKUP);
    }
}
