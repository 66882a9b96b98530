package rx;

import io.reactivex.Observable;
import io.reactivex.q_2;

/**
 * The action stream builder under the name the first commit's view binders use.
 */
public final class Streams {
    private Streams() {
    }

    /**
     * observables.ObservableBuilder.Builder, with add for addMapped and the built stream as q_2.
     *
     * @param <A> the action type
     */
    public static class ObservableBuilder<A> extends observables.ObservableBuilder.Builder<A> {
        public ObservableBuilder(Object factory) {
            super(factory);
        }

        public ObservableBuilder<A> add(Observable<?> stream, Object type) {
            addMapped(stream, type);
            return this;
        }

        @Override
        public q_2<A> build() {
            return q_2.wrap(super.build());
        }
    }
}
