package presenter;

/**
 * An amount of money as text, coloured by whether it came in or went out.
 */
public interface AmountPresenter extends AddressLinePresenter {
    /**
     * Sets only the colour. The text comes through setValue.
     */
    void setAmountState(State state);

    /**
     * Whether the amount came in (POSITIVE), went out (NEGATIVE) or neither.
     */
    enum State {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }
}
