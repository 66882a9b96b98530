package binding;

import android.view.View;
import android.widget.TextView;

/**
 * A text view showing an amount, whose subclass colours it by the amount's state.
 *
 * @param <T> the wrapped view's type
 */
public abstract class StatefulTextBinding<T extends TextView> extends TextViewBinding<T> implements presenter.AmountPresenter {
    /**
     * The view that the state colours: the text view itself.
     */
    public final T targetView;

    public StatefulTextBinding(View parent, int id) {
        super(parent, id);
        // textView is already set by the superclass constructor here, so both fields name the same
        // view.
        this.targetView = textView;
    }
}
