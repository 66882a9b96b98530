package navigation;

import java.util.List;
import java.util.function.Supplier;

/**
 * Supplies the presenter of a screen that picks something for the module's caller: one of the
 * given segments, the trip's allowed cards, with the id of the current one (the card picker), or a
 * place of a trip's route (the route request screen).
 */
public final class PresenterSupplier implements Supplier<Object> {
    public final PresenterModule<?, ?> module;
    public final List<?> segments;
    public final String selectedId;
    public final Object trip;
    public final Object options;

    /**
     * The card-picker form: segments and the selected id are set, while trip and options stay
     * null.
     */
    public PresenterSupplier(PresenterModule<?, ?> module, List<?> segments, String selectedId) {
        this.module = module;
        this.segments = segments;
        this.selectedId = selectedId;
        this.trip = null;
        this.options = null;
    }

    /**
     * The route-request form: segments stay null, and get checks exactly that field.
     */
    public PresenterSupplier(PresenterModule<?, ?> module, Object trip, Object options) {
        this.module = module;
        this.segments = null;
        this.selectedId = null;
        this.trip = trip;
        this.options = options;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object get() {
        // A non-null segments list selects the card picker; only the other constructor leaves it
        // null, which selects the route request.
        if (segments != null) {
            List<app.model.PaymentMethod> methods = new java.util.ArrayList<>();
            for (Object card : segments) {
                // Each entry must be a CardInfo or the cast throws; only the card id is carried
                // over, and the second argument is null.
                methods.add(new app.model.PaymentMethod(((model.CardInfo) card).id, null));
            }
            // The presenter gets the module's host, not its context.
            return new app.delivery.CardSelectionPresenter((app.host.PresenterHost) module.host, methods, selectedId);
        }
        return new app.destination.presenter.RouteRequest((app.host.PresenterHost) module.host,
                (trip.TripViewModel) trip, (app.destination.presenter.RouteRequest.Params) options);
    }
}
