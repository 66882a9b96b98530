package inputs;

import android.app.Activity;
import android.view.View;

import views.ButtonView;

/**
 * The button that confirms a screen's input; it is enabled only while the input can be sent.
 */
public class ConfirmButton extends ButtonView<View> {
    public ConfirmButton(Activity activity, int id) {
        // Only passes the activity and view id on to ButtonView.
        super(activity, id);
    }
}
