package presenter;

/**
 * A list that fills its rows through the callback it is given, shows whether more rows are
 * loading, and tells the callback when the user reached its end.
 *
 * @param <C> the callback that fills the rows
 */
public interface LoadState<C> extends contract.CollapseAnimatorView {
    void setCallback(C callback);

    /**
     * True while more rows load, false once loading ends.
     */
    void setLoading(boolean loading);
}
