package commands;

/**
 * What the saved cards presenter tells its screen, posted through the presenter's state factory:
 * the cards to show (payload: the card items), whether the tips entry shows (payload: Boolean),
 * whether a card request is in progress (payload: Boolean), and to play the swipe demo once.
 */
public final class TripDetailsCommand {
    public enum Type {
        SHOW_CARDS,
        SHOW_TIPS,
        SHOW_PROGRESS,
        SHOW_CARDS_SWIPE_DEMO
    }

    /**
     * Never made; only the Type values are used.
     */
    private TripDetailsCommand() {
    }
}
