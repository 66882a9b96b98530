package mapwidgets;

import android.app.Activity;
import android.view.View;

import mappin.MapPinController;

/**
 * The pin in the middle of a map screen, found by id: it rises while the user drags the map under
 * it and settles when the map stops.
 */
public class PinView implements MapPinController {
    public final View view;

    public PinView(Activity activity, int id) {
        this.view = activity.findViewById(id);
    }

    @Override
    public void setValue(Object state) {
        boolean dragging = state == PinState.DRAGGING;
        // Lifts the pin by a quarter of its height: a 40-pixel pin rises 10 pixels while dragged.
        // Before layout the height is 0, so there is no lift.
        view.setTranslationY(dragging ? -view.getHeight() / 4f : 0f);
        view.setActivated(dragging);
        // A pin with content (such as the time to pickup) hides it while the map moves under it.
        if (view instanceof com.lanviren.taxi.design.customviews.AnimatedPinView) {
            ((com.lanviren.taxi.design.customviews.AnimatedPinView) view).setContentVisible(!dragging);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
