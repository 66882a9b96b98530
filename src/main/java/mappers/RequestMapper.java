package mappers;

import android.content.Context;

import java.util.function.Function;

import location.LocationRequest;

import subscriptions.Subscription;

/**
 * Makes the pending requests that a screen binder hands to its view.
 */
public final class RequestMapper {

    private RequestMapper() {
    }

    /**
     * The location-services request answered with the result; the mapper turns the result into
     * the screen's action.
     */
    @SuppressWarnings("unchecked")
    public static Subscription toSubscription(LocationRequest.Result result, Function<?, ?> mapper, Context context) {
        // The unchecked cast drops the mapper's types, so the mapper must accept whatever the
        // result delivers, or calling it fails.
        return new Subscription(result, (Function<Object, Object>) mapper, context);
    }
}
