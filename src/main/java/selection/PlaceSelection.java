package selection;

import model.Place;

/**
 * Whether a place is chosen: a state that is either {@link Selected} with the place, or another
 * state without one.
 */
public final class PlaceSelection {
    private PlaceSelection() {
    }

    /** A selection state. */
    public interface State {
    }

    /** Nothing chosen. */
    public static final class None implements State {
        /**
         * The one shared instance; the private constructor means no other None exists, so identity
         * comparison works.
         */
        public static final None INSTANCE = new None();

        private None() {
        }
    }

    /** A place is chosen. */
    public static final class Selected implements State {
        public final Place place;

        public Selected(Place place) {
            this.place = place;
        }
    }
}
