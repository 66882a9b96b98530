package app.actions;

/**
 * What the pickup-time presenter tells its screen: the back button as a cross or an arrow
 * (payload: Boolean, true for the cross), the bounds of the times that can be picked (payload:
 * {@link Bounds}), the picked time (payload: Long), the local-time hint (payload: String),
 * whether booking is possible (payload: Boolean) and whether reset is (payload: Boolean). The
 * screen's events are {@link events.CrossEvent}s of these types.
 */
public final class TimeAction {

    /**
     * The types, in the order the screen's binder (crossing.screen.CrossPresenter) switches on.
     */
    public enum Type {
        /**
         * The payload is a Boolean: true shows the cross, false the arrow.
         */
        SET_BACK_BUTTON_AS_CROSS,
        SET_TIME_BOUNDS,
        SET_TIME,
        SET_LOCAL_TIME_HINT,
        ENABLE_BOOK,
        ENABLE_RESET
    }

    /**
     * The bounds of the times that can be picked, as the screen's events carry them.
     */
    public static final class Bounds extends events.CrossEvent.TimeRange {
        /**
         * The start and end of the pickable times, passed unchanged to CrossEvent.TimeRange.
         */
        public Bounds(long start, long end) {
            super(start, end);
        }
    }

    /**
     * This class only holds Type and Bounds, so it is never created.
     */
    private TimeAction() {
    }
}
