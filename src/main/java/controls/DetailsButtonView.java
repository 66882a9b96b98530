package controls;

import android.app.Activity;
import android.view.View;

import views.ButtonView;

/**
 * The details (continue) button of a screen, found by id.
 */
public class DetailsButtonView extends ButtonView<View> {
    public DetailsButtonView(Activity activity, int id) {
        // ButtonView finds the view by this id in the activity's layout.
        super(activity, id);
    }
}
