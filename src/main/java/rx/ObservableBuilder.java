package rx;

/**
 * The pickup-time binder's name for {@link observables.ObservableBuilder}.
 */
public final class ObservableBuilder {
    private ObservableBuilder() {
    }

    /**
     * {@link observables.ObservableBuilder.Builder} under the binder's names: add is addMapped,
     * addDirect adds a property's own events.
     *
     * @param <A> the action type
     */
    public static class ObservableBuilderStep<A> extends observables.ObservableBuilder.Builder<A> {
        public ObservableBuilderStep(Object factory) {
            super(factory);
        }

        /**
         * Returns this subtype, so chained calls keep the binder's names.
         */
        public ObservableBuilderStep<A> add(io.reactivex.Observable<?> stream, Object type) {
            addMapped(stream, type);
            return this;
        }

        /**
         * Adds the property's events (the values the user picks) as actions of the type.
         */
        public ObservableBuilderStep<A> addDirect(observable.ObservableProperty<?, ?>.Property property, Object type) {
            // The identity function keeps each picked value as it is, with no mapping.
            addField(property, type, io.reactivex.internal.functions.Functions.identity());
            return this;
        }
    }
}
