package widgets;

import android.app.Activity;
import android.widget.TextView;

/**
 * A text view of a screen as an address line: {@link views.AddressLineView}.
 *
 * @param <T> the wrapped view's type
 */
public class AddressLineView<T extends TextView> extends views.AddressLineView<T> {
    /**
     * There is only the activity form; widget.AddressLineView also takes a parent view.
     */
    public AddressLineView(Activity activity, int id) {
        super(activity, id);
    }
}
