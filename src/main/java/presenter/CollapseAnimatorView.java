package presenter;

/**
 * A list widget that shows or hides itself and fills its rows through the callback it is given.
 *
 * @param <C> the callback that fills the rows
 */
public interface CollapseAnimatorView<C> extends contract.CollapseAnimatorView {
    /**
     * Typed by C, so each list fixes what fills its rows.
     */
    void setCallback(C callback);
}
