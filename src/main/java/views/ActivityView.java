package views;

import android.app.Activity;

/**
 * A view of an activity given to presenters as a button or image (see uikit.ActivityView).
 */
public class ActivityView extends uikit.ActivityView {
    /**
     * id is the view's id within the parent activity's layout.
     */
    public ActivityView(Activity parent, int id) {
        super(parent, id);
    }
}
