package rx;

import io.reactivex.Observable;

/**
 * The action stream builder under the name the view binders use.
 */
public final class Streams {
    private Streams() {
    }

    /**
     * observables.ObservableBuilder.Builder, with add for addMapped.
     *
     * @param <A> the action type
     */
    public static class ObservableBuilder<A> extends observables.ObservableBuilder.Builder<A> {
        public ObservableBuilder(Object factory) {
            super(factory);
        }

        /**
         * Returns this subtype, so a chain can keep calling add; the call goes to addMapped.
         */
        public ObservableBuilder<A> add(Observable<?> stream, Object type) {
            addMapped(stream, type);
            return this;
        }
    }
}
