package ej;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.passenger.view.PassengerCard3DSecureActivity;

import common.Pair;

import contract.LoadState;

import events.Action;
import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import java.util.EnumMap;
import java.util.Map;

import observable.StateFactory;

import views.HasToolbar;

/**
 * View binder of the add card screen: the card and billing fields with their errors, the country,
 * the default switch, the status message and the progress; it starts the card scan and opens the
 * bank's 3-D Secure page of a new card, and turns the user's edits and taps into {@link Action}s.
 */
public class AddCreditCardViewModel extends app.views.BaseFlow {

    /**
     * The text fields of the screen.
     */
    public enum Field {
        NUMBER,
        HOLDER,
        EXPIRY,
        CVV,
        EMAIL,
        POSTAL_CODE,
        DNI,
        CITY,
        STREET
    }

    /**
     * What the presenter shows: a field's error (payload: the field and the text's resource id,
     * or null to clear it), the status message (payload: the text's resource id, or null, and its
     * style), the progress, the country, the default switch, the card scan and the bank's page
     * (payload: its address).
     */
    public enum Command {
        SET_ERROR,
        SHOW_MESSAGE,
        SHOW_PROGRESS,
        SET_COUNTRY,
        SET_MAKE_DEFAULT,
        START_SCAN,
        OPEN_SECURE_PAGE
    }

    /**
     * What the user does: edits a field (payload: the field and its text), turns the default
     * switch (payload: whether it is on), starts a scan, ends it, adds the card, or leaves.
     */
    public enum UserAction {
        FIELD_CHANGED,
        MAKE_DEFAULT_CHANGED,
        SCAN,
        SCAN_FINISHED,
        ADD,
        BACK
    }

    public AddCreditCardViewModel(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleEvent(Event event) {
        // Safe to cast because createViewModel always returns a Holder.
        Holder holder = (Holder) viewModel;
        switch ((Command) event.type) {
            case SET_ERROR: {
                Pair<Field, Integer> error = (Pair<Field, Integer>) event.payload;
                // A null resource id gives null text, which clears the field's error. Every Field
                // has an input in the Holder, so get() finds one.
                holder.fields.get(error.first).error.set(text(error.second));
                break;
            }
            case SHOW_MESSAGE:
                // The payload is null or a pair of a resource id and a style; the message binder
                // reads it that way.
                holder.message.set(event.payload);
                break;
            case SHOW_PROGRESS:
                holder.progress.set(event.payload);
                // The add button stays disabled while progress shows, so a second add cannot start
                // before the call ends. A null payload enables it.
                holder.addButton.setEnabled(!Boolean.TRUE.equals(event.payload));
                break;
            case SET_COUNTRY:
                holder.country.set(event.payload);
                break;
            case SET_MAKE_DEFAULT:
                holder.makeDefault.set(event.payload);
                break;
            case START_SCAN:
                // The binder resets this to null before starting the scan, so only one start comes
                // from each command.
                holder.scan.set(Boolean.TRUE);
                break;
            case OPEN_SECURE_PAGE:
                // Held until the binder opens the page and clears it.
                holder.securePage.set(event.payload);
                break;
            default:
                break;
        }
    }

    private String text(Integer id) {
        Resources resources = resources();
        // Null when there is no id, or when no resources are available yet.
        return id == null || resources == null ? null : resources.getString(id);
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // One stream of edits from every field. Each action carries its field, so the presenter
        // knows which value changed.
        Observable<Object> edits = Observable.empty();
        for (Map.Entry<Field, StateFactory.Property> entry : holder.fields.entrySet()) {
            Field field = entry.getKey();
            edits = edits.mergeWith(entry.getValue().events
                    .map(text -> new Action(UserAction.FIELD_CHANGED, new Pair<>(field, (String) text))));
        }
        // All sources are merged, so actions arrive in the order the user makes them.
        return Observable.mergeArray(
                edits,
                holder.makeDefault.events.map(on -> new Action(UserAction.MAKE_DEFAULT_CHANGED, on)),
                holder.scanButton.events.map(click -> new Action(UserAction.SCAN)),
                holder.scan.events.map(done -> new Action(UserAction.SCAN_FINISHED)),
                holder.addButton.events.map(click -> new Action(UserAction.ADD)),
                holder.back.events.map(click -> new Action(UserAction.BACK)));
    }

    /**
     * The screen's properties: one input for each field (events: the typed text), the default
     * switch, the country, the status message, the progress, the buttons, the card scan (events:
     * it finished) and the bank's page.
     */
    public static final class Holder extends StateFactory {
        public final Map<Field, Property> fields = new EnumMap<>(Field.class);
        public final ToggleProperty makeDefault = new ToggleProperty((java.util.function.Function<Object, Object>) v -> ((AddCreditCardView) v).getMakeDefaultSwitch());
        public final ButtonProperty country = new ButtonProperty((java.util.function.Function<Object, Object>) v -> ((AddCreditCardView) v).getCountryButton());
        public final ValueProperty message = new ValueProperty(null);
        public final ValueProperty progress = new ValueProperty(null);
        public final ButtonProperty scanButton = new ButtonProperty((java.util.function.Function<Object, Object>) v -> ((AddCreditCardView) v).getScanButton());
        public final ButtonProperty addButton = new ButtonProperty((java.util.function.Function<Object, Object>) v -> ((AddCreditCardView) v).getAddButton());
        public final ButtonProperty back = new ButtonProperty((java.util.function.Function<Object, Object>) v -> ((HasToolbar) v).getBackButton());
        public final ValueProperty scan = new ValueProperty(null);
        public final ValueProperty securePage = new ValueProperty(null);

        public Holder(AddCreditCardViewModel binder) {
            super(binder);
            // Every Field is registered here; SET_ERROR relies on finding each one in the fields
            // map.
            input(Field.NUMBER, v -> v.getCardNumberField());
            input(Field.HOLDER, v -> v.getCardholderNameField());
            input(Field.EXPIRY, v -> v.getExpiryDateField());
            input(Field.CVV, v -> v.getCvvField());
            input(Field.EMAIL, v -> v.getEmailField());
            input(Field.POSTAL_CODE, v -> v.getPostalCodeField());
            input(Field.DNI, v -> v.getDniField());
            input(Field.CITY, v -> v.getCityField());
            input(Field.STREET, v -> v.getStreetAddressField());
            // The message's value is the pair of its text's resource id (or null) and its style.
            message.binder = (java.util.function.BiConsumer<AddCreditCardView, Property>) (view, property) -> {
                @SuppressWarnings("unchecked")
                Pair<Integer, LoadState.Style> shown = (Pair<Integer, LoadState.Style>) property.getValue();
                LoadState messageView = view.getMessageView();
                // No value, or a null id, shows no text.
                messageView.setValue(shown == null || shown.first == null ? null : binder.text(shown.first));
                // No value falls back to the normal style.
                messageView.setStyle(shown == null ? LoadState.Style.NORMAL : shown.second);
            };
            progress.binder = (java.util.function.BiConsumer<HasToolbar, Property>) (view, property) ->
                    view.getProgress().setVisible(Boolean.TRUE.equals(property.getValue()));
            // The scan starts once; its end comes back as an event once the scanned values are in
            // the fields.
            scan.binder = (java.util.function.BiConsumer<AddCreditCardView, Property>) (view, property) -> {
                if (Boolean.TRUE.equals(property.getValue())) {
                    // Cleared before starting the scan, so binding again does not start a second
                    // one.
                    property.value.set(null);
                    view.startCardScan(() -> scan.events.onNext(kotlin.Unit.INSTANCE));
                }
            };
            // The bank's page of a new card opens once, over this screen.
            securePage.binder = (java.util.function.BiConsumer<Activity, Property>) (activity, property) -> {
                Object url = property.getValue();
                if (url != null) {
                    // Cleared before opening, so binding again does not open the page twice.
                    property.value.set(null);
                    activity.startActivity(new Intent(activity, PassengerCard3DSecureActivity.class)
                            .putExtra(Card3DSecureActivity.EXTRA_URL, url.toString()));
                }
            };
        }

        private void input(Field field, java.util.function.Function<AddCreditCardView, Object> widget) {
            // Adapts the typed getter to the untyped function that the property takes.
            InputProperty property = new InputProperty((java.util.function.Function<Object, Object>) v -> widget.apply((AddCreditCardView) v));
            fields.put(field, property);
        }
    }
}
