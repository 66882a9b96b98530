package ej;

import android.util.Patterns;

import app.common.Tuple;
import app.host.PresenterHost;
import app.order.AppComponent;
import app.order.AppGraph;
import app.order2.CardStore;
import app.presenter.BasePresenter;
import app.time.Clock;
import app.wallet.validation.CardValidator;

import cards.PaymentCard;

import com.lanviren.taxi.passenger.R;

import common.Pair;

import contract.LoadState;

import ej.AddCreditCardViewModel.Command;
import ej.AddCreditCardViewModel.Field;

import events.Action;
import events.Event;
import events.EventSource;

import framework.LayoutDirectional;

import java.util.Collection;
import java.util.Date;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import model.CardInfo;

/**
 * Presenter of the add card screen: takes the card the user types or scans, checks its number
 * (Luhn), expiry, CVV, holder and e-mail, and sends it to the payment gateway; a new card waits
 * for its 3-D Secure check, so the bank's page opens and the screen finishes with the card (not
 * active yet).
 */
public class AddCreditCardPresenter extends BasePresenter<AddCreditCardViewModel> {
    /**
     * Holds the raw text as last typed, keyed by field. An absent field reads as empty through
     * text().
     */
    public final Map<Field, String> values = new EnumMap<>(Field.class);
    public boolean makeDefault;
    /**
     * The country code sent with the card, such as "US". The screen instead shows the display name
     * posted in the constructor.
     */
    public final String country = Locale.getDefault().getCountry();
    public CardStore cardStore;

    /**
     * @param args what the card picker opens it with: the order's payment methods and the
     *             selected one; the new card becomes the default when there are no methods yet
     */
    public AddCreditCardPresenter(PresenterHost host, Object args) {
        super(host);
        // Args that are not a Pair count as having no methods. So null args, or a Pair of an empty
        // list, make the card the default; a Pair of a non-empty list does not.
        Object methods = args instanceof Pair ? ((Pair<?, ?>) args).first : null;
        makeDefault = !(methods instanceof Collection) || ((Collection<?>) methods).isEmpty();
        post(new Event(Command.SET_MAKE_DEFAULT, makeDefault));
        post(new Event(Command.SET_COUNTRY, Locale.getDefault().getDisplayCountry()));
    }

    @Override
    public void inject(AppGraph graph) {
        AppComponent component = (AppComponent) graph;
        EventSource context = component.coreComponent.eventSource();
        // Fails at once with this message if the component gives null, rather than later in the
        // view model.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        view = new AddCreditCardViewModel(context);
        cardStore = component.coreComponent.cardStore();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAction(Action action) {
        switch ((AddCreditCardViewModel.UserAction) action.type) {
            case FIELD_CHANGED: {
                Pair<Field, String> edit = (Pair<Field, String>) action.payload;
                values.put(edit.first, edit.second);
                // A field the user edits loses its error until the card is added again.
                post(new Event(Command.SET_ERROR, new Pair<>(edit.first, null)));
                break;
            }
            case MAKE_DEFAULT_CHANGED:
                // A null or non-Boolean payload counts as off.
                makeDefault = Boolean.TRUE.equals(action.payload);
                break;
            case SCAN:
                post(new Event(Command.START_SCAN));
                break;
            case SCAN_FINISHED:
                // A scanned number that fails the check is pointed out at once.
                Integer numberError = numberError();
                if (numberError != null) {
                    post(new Event(Command.SET_ERROR, new Pair<>(Field.NUMBER, numberError)));
                }
                break;
            case ADD:
                add();
                break;
            case BACK:
                close();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the error of every field that fails its check; with none, sends the card.
     */
    public void add() {
        // An EnumMap, so errors are posted in the fields' declared order.
        Map<Field, Integer> errors = new EnumMap<>(Field.class);
        putError(errors, Field.NUMBER, numberError());
        Tuple<Integer, Integer> expiry = expiry(text(Field.EXPIRY));
        // A null expiry short-circuits before validation. This check also guarantees expiry is
        // non-null further down, once no errors remain.
        if (expiry == null || !CardValidator.isExpiryValid(expiry, new Clock(new Date()))) {
            errors.put(Field.EXPIRY, R.string.add_card_error_expiry);
        }
        // After trimming, only 3 or 4 digits pass: "123" passes, "12a" and "12345" fail.
        if (!text(Field.CVV).matches("\\d{3,4}")) {
            errors.put(Field.CVV, R.string.add_card_error_cvv);
        }
        if (text(Field.HOLDER).isEmpty()) {
            errors.put(Field.HOLDER, R.string.add_card_error_holder);
        }
        String email = text(Field.EMAIL);
        // E-mail is optional. Empty text passes and is sent as null.
        if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errors.put(Field.EMAIL, R.string.add_card_error_email);
        }
        for (Map.Entry<Field, Integer> error : errors.entrySet()) {
            post(new Event(Command.SET_ERROR, new Pair<>(error.getKey(), error.getValue())));
        }
        // Nothing is sent while any error is shown.
        if (!errors.isEmpty()) {
            return;
        }
        // Separators are stripped before sending: "4111 1111-1111 1111" becomes
        // "4111111111111111".
        CardStore.NewCard card = new CardStore.NewCard(digits(text(Field.NUMBER)), text(Field.HOLDER),
                expiry.first, expiry.second, text(Field.CVV));
        card.email = email.isEmpty() ? null : email;
        card.postalCode = optional(Field.POSTAL_CODE);
        card.dni = optional(Field.DNI);
        card.city = optional(Field.CITY);
        card.street = optional(Field.STREET);
        card.country = country;
        card.makeDefault = makeDefault;
        // Clears any earlier message before the new attempt.
        post(new Event(Command.SHOW_MESSAGE, null));
        post(new Event(Command.SHOW_PROGRESS, Boolean.TRUE));
        disposables.add(cardStore.source.registerCard(card)
                .doFinally(() -> post(new Event(Command.SHOW_PROGRESS, Boolean.FALSE)))
                .subscribe(this::onRegistered, error -> {
                    logger.warn(error, "Card not added");
                    post(new Event(Command.SHOW_MESSAGE, new Pair<>(R.string.add_card_failed, LoadState.Style.ERROR)));
                }));
    }

    /**
     * The gateway took the card: its bank's page opens for the 3-D Secure check, and the screen
     * finishes with the card, which stays inactive until the bank approves it.
     */
    public void onRegistered(CardStore.Registration registration) {
        post(new Event(Command.SHOW_MESSAGE, new Pair<>(R.string.add_card_secure_check, LoadState.Style.SUCCESS)));
        post(new Event(Command.OPEN_SECURE_PAGE, registration.secureUrl));
        CardInfo info = new CardInfo(registration.card.id, registration.card.title);
        finish(new PaymentCard(new PaymentCard.CardData(info, true, new app.payment.BillingInfo(null)), registration.card.active));
    }

    private Integer numberError() {
        return CardValidator.isValidCardNumber(text(Field.NUMBER), false) ? null : R.string.add_card_error_number;
    }

    private static void putError(Map<Field, Integer> errors, Field field, Integer error) {
        if (error != null) {
            errors.put(field, error);
        }
    }

    private String text(Field field) {
        String value = values.get(field);
        // A missing field reads as "", and surrounding spaces are dropped.
        return value == null ? "" : value.trim();
    }

    private String optional(Field field) {
        String value = text(field);
        // Blank text is sent as null, not as "".
        return value.isEmpty() ? null : value;
    }

    private static String digits(String number) {
        return number.replaceAll("[^0-9]", "");
    }

    /**
     * The month and full year of an expiry typed as MM/YY or MM/YYYY, or null when it is not one.
     */
    public static Tuple<Integer, Integer> expiry(String text) {
        // Accepts a one- or two-digit month and a two- or four-digit year, with spaces allowed
        // around the slash. The month's range is not checked here.
        java.util.regex.Matcher match = java.util.regex.Pattern.compile("(\\d{1,2})\\s*/\\s*(\\d{2}|\\d{4})").matcher(text);
        if (!match.matches()) {
            return null;
        }
        int year = Integer.parseInt(match.group(2));
        // A two-digit year is taken as 20YY: "3 / 27" gives (3, 2027), "03/2027" gives (3, 2027),
        // and "3/027" gives null.
        return new Tuple<>(Integer.parseInt(match.group(1)), year < 100 ? 2000 + year : year);
    }

    @Override
    public LayoutDirectional.Transition getTransition() {
        return LayoutDirectional.Transition.RIGHT_TO_LEFT;
    }
}
