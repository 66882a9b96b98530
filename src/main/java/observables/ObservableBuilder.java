package observables;

import java.util.ArrayList;
import java.util.List;

import events.Action;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

/**
 * Builds a screen's stream of user actions from its properties' event streams.
 */
public final class ObservableBuilder {
    private ObservableBuilder() {
    }

    /**
     * Collects the sources; each one's items become actions of a type. The factory, when it is a
     * {@code BiFunction(type, payload)}, makes the actions; otherwise plain {@link Action}s are
     * made.
     *
     * @param <A> the action type
     */
    public static class Builder<A> {
        public final Object factory;
        public final List<Observable<?>> sources = new ArrayList<>();

        public Builder(Object factory) {
            this.factory = factory;
        }

        /**
         * Adds the stream; each item becomes an action of the type with the item as payload.
         */
        public Builder<A> addMapped(Observable<?> stream, Object type) {
            // A factory failure reaches subscribers as an error and ends that stream.
            sources.add(stream.map(payload -> create(type, payload)));
            return this;
        }

        /**
         * Adds the property's events (what the user types or toggles), mapped to payloads, as
         * actions of the type.
         */
        public Builder<A> addField(observable.ObservableProperty<?, ?>.Property field, Object type,
                io.reactivex.functions.Function<Object, ?> mapper) {
            // The mapper runs first, and its result becomes the action's payload.
            sources.add(field.events.map(mapper).map(payload -> create(type, payload)));
            return this;
        }

        /**
         * Adds the property's events (what the user types or toggles) as actions of the type, with
         * the typed value as payload.
         */
        public Builder<A> addField(observable.ObservableProperty<?, ?>.Property field, Object type) {
            return addMapped(field.events, type);
        }

        /**
         * Adds the property's events as they are: they already are actions.
         */
        public Builder<A> merge(observable.ObservableProperty<?, ?>.Property property) {
            // The items are cast to the action type only when build() is called. Items that are
            // not actions fail downstream.
            sources.add(property.events);
            return this;
        }

        @SuppressWarnings("unchecked")
        public A create(Object type, Object payload) throws Exception {
            // The RxJava BiFunction is checked first, then the java.util one. Any other factory,
            // null included, gives a plain Action.
            if (factory instanceof BiFunction) {
                return ((BiFunction<Object, Object, A>) factory).apply(type, payload);
            }
            if (factory instanceof java.util.function.BiFunction) {
                return ((java.util.function.BiFunction<Object, Object, A>) factory).apply(type, payload);
            }
            return (A) new Action(type, payload);
        }

        @SuppressWarnings("unchecked")
        public Observable<A> build() {
            // The merged stream ends on the first error from any source. It completes only when
            // all sources complete, and at once when there are none.
            return (Observable<A>) Observable.merge((List) sources);
        }
    }
}
