package views;

import android.app.Activity;
import android.widget.ProgressBar;

import java.util.function.Consumer;

import contract.RatingBarContract;

/**
 * A progress bar or rating bar of a screen, found by id, showing a number; a rating bar tells the
 * listener the rating the user picks.
 *
 * @param <T> the shown value (a Number)
 */
public class RatingBarView<T> extends ViewWidget<ProgressBar> implements RatingBarContract<T> {
    public RatingBarView(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setValue(Object value) {
        // Non-numbers, null included, show 0. A fraction is truncated, so 3.7 shows as 3.
        view.setProgress(value instanceof Number ? ((Number) value).intValue() : 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setListener(Consumer<T> listener) {
        // Only a RatingBar reports picks; on a plain ProgressBar the listener is never called.
        if (view instanceof android.widget.RatingBar) {
            ((android.widget.RatingBar) view).setOnRatingBarChangeListener((bar, rating, fromUser) -> {
                // Changes made from code (fromUser false) are not reported. The value passed is
                // always a Float, so T should be Float.
                if (fromUser && listener != null) {
                    listener.accept((T) Float.valueOf(rating));
                }
            });
        }
    }
}
