package app.ride.map;

import java.util.function.Supplier;

import com.lanviren.taxi.passenger.R;

/**
 * The title of a control of the pick-on-map screen, read from the binder's resources each time
 * the control is drawn. Codes 0..3 are the service card's primary and secondary actions (0/1 when
 * the point is not served, 2/3 when it is served only by third parties); codes 4..7 are the
 * confirm button for a pickup, destination, stop or place.
 */
public final class PresenterCallback implements Supplier<Object> {
    public final MapPresenter owner;
    public final int code;

    public PresenterCallback(MapPresenter owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    /**
     * The title, or null when the app's resources have no text for the code (the card's actions,
     * the confirm button for other points than a pickup: it keeps its layout's title) or the
     * binder has no context yet.
     */
    @Override
    public Object get() {
        // Resources are read through the context, so with no context yet the title is null.
        if (owner.context() == null) {
            return null;
        }
        // Only code 4, the pickup confirm button, has a text. Codes 0 to 3 and 5 to 7 give null,
        // so those controls keep their layout's title.
        switch (code) {
            case 4:
                return owner.context().getString(R.string.set_pickup);
            default:
                return null;
        }
    }
}
