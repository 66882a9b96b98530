package app.analytics;

import common.Pair;

import events.Action;

import io.reactivex.functions.Function;

import java.util.Optional;

import pi.PointType;

/**
 * Functions that turn the route request screen's actions and values into what its presenters
 * use; {@code kind} chooses the function.
 */
public final class AnalyticsMappers implements Function {
    /** Any selection of the destination field: the destination point. */
    public static final AnalyticsMappers TO_RESULT = new AnalyticsMappers(0);
    /** A change of the pickup field's text: the text with the pickup point. */
    public static final AnalyticsMappers TO_FLAG = new AnalyticsMappers(1);
    /** An optional value: whether it holds one. */
    public static final AnalyticsMappers TO_VALUE = new AnalyticsMappers(2);

    public final int kind;

    public AnalyticsMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return PointType.DESTINATION;
            case 1:
                return new Pair<>((String) ((Action) value).payload, PointType.PICKUP);
            default:
                return ((Optional<?>) value).isPresent();
        }
    }
}
