package contract;

import java.util.function.Consumer;

/**
 * A widget that shows a level, such as a rating bar or a progress bar, as a presenter sees it:
 * it shows a value and tells the listener the value the user picks.
 *
 * @param <T> the shown value
 */
public interface RatingBarContract<T> extends CollapseAnimatorView {
    /**
     * Takes Object while the listener gets T, so a shown value need not be a T.
     */
    void setValue(Object value);

    void setEnabled(boolean enabled);

    /**
     * Told each value the user picks; a widget the user cannot change never calls it.
     */
    void setListener(Consumer<T> listener);
}
