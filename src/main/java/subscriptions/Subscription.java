package subscriptions;

import android.content.Context;

import java.util.function.Function;

import location.LocationRequest;

/**
 * A pending location-services request of a screen: the result it is answered with, the mapper
 * that turns the result into the screen's action, and the context the request runs in.
 */
public final class Subscription {
    public final LocationRequest.Result result;
    public final Function<Object, Object> mapper;
    public final Context context;

    public Subscription(LocationRequest.Result result, Function<Object, Object> mapper, Context context) {
        this.result = result;
        this.mapper = mapper;
        this.context = context;
    }

    /**
     * The screen's action for the result.
     */
    public Object action() {
        // The mapper runs on every call, not once, so repeated calls may give different action
        // objects; a null mapper fails only here.
        return mapper.apply(result);
    }
}
