package contract;

/**
 * A line of text on a screen as a presenter sees it.
 */
public interface AddressLinePresenter extends CollapseAnimatorView {
    /**
     * Typed as Object, so the implementation decides which kinds of value it can show.
     */
    void setValue(Object value);

    void setEnabled(boolean enabled);
}
