package contract;

/**
 * A chevron on an expandable row: it points open or closed with the value it is given and tells
 * when the user taps the row to open or close it.
 *
 * @param <T> the value it shows (whether the row is open)
 */
public interface ChevronContract<T> extends CollapseAnimatorView {
    void setValue(T value);

    /**
     * The tap is only reported; the chevron points anew once setValue gives the new state.
     */
    void setClickAction(Runnable action);
}
