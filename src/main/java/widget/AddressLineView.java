package widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * A text view of a screen as an address line, for callers that name no view type.
 */
public class AddressLineView extends views.AddressLineView<TextView> {
    /**
     * The same as views.AddressLineView with TextView as the type, so callers need not name one.
     */
    public AddressLineView(Activity activity, int id) {
        super(activity, id);
    }

    public AddressLineView(View parent, int id) {
        super(parent, id);
    }
}
