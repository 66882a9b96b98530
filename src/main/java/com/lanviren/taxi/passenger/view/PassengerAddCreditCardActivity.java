/*
 * Shows the add-credit-card form and lets card scanning fill it. Each form widget is a wrapper
 * around a layout id, built lazily and exposed through the AddCreditCardView getters.
 * startCardScan stores a callback and launches CardIOActivity with request code 1.
 * onActivityResult unpacks the returned CreditCard and pushes each value through the CardScanner
 * listener into the matching CardTextField. It then runs the stored callback once and clears it.
 * CardTextField holds text that arrives before its listener is attached and hands it over when the
 * listener is set.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import framework.LayoutDirectional;
import com.lanviren.taxi.passenger.R;
import views.AddressLineView;
import views.ButtonView;
import views.ImageViewWrapper;
import views.SwitchView;
import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.EditTextContract;
import contract.ImageContract;
import contract.LoadState;
import contract.SwitchContract;
import ej.AddCreditCardView;
import app.modal.ToolbarActivity;
import widgets.EditTextView;
import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import java.util.function.Consumer;
import kotlin.Lazy;
import app.imagepicker.CardScanner;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import ui.ViewUtils;
import kotlin.jvm.internal.Lambda;
import utils.ActivityUtils;
import core.AppComponent;
import core.AppState;

public final class PassengerAddCreditCardActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>> implements AddCreditCardView {
    /**
     * Each delegate builds its wrapper on the first getValue, using its matching initializer
     * class, and returns that same instance afterwards. The getters and the scan listener both
     * read through these delegates, so they always act on one shared wrapper per widget.
     */
    public final Lazy addButton$delegate;
    public final Lazy billingAddressView$delegate;
    public final Lazy cardNumberField$delegate;
    public final Lazy cardholderNameField$delegate;
    public final Lazy cityField$delegate;
    public final Lazy countryButton$delegate;
    public final Lazy countryImage$delegate;
    public final Lazy cvvField$delegate;
    public final Lazy dniField$delegate;
    public final Lazy emailField$delegate;
    public final Lazy expiryDateField$delegate;
    public final Lazy makeDefaultSwitch$delegate;
    public final Lazy messageView$delegate;
    public final Lazy postalCodeField$delegate;
    public final Lazy scanButton$delegate;
    public final Lazy streetAddressField$delegate;
    public final Lazy titleView$delegate;

    /**
     * Holds the scan listener that onActivityResult reads. startCardScan also uses the scanner's
     * activity to launch the scan.
     */
    public final CardScanner cardScanner;
    /**
     * Set by startCardScan and consumed by onScanFinished. If startCardScan is called twice before
     * a result arrives, only the later callback is kept and run.
     */
    public Runnable pendingScanCallback;

    public PassengerAddCreditCardActivity() {
        this.titleView$delegate = LazyKt.lazy(new TitleViewInitializer());
        this.cardNumberField$delegate = LazyKt.lazy(new CardNumberFieldInitializer());
        this.scanButton$delegate = LazyKt.lazy(new ScanButtonInitializer());
        this.cardholderNameField$delegate = LazyKt.lazy(new CardholderNameFieldInitializer());
        this.expiryDateField$delegate = LazyKt.lazy(new ExpiryDateFieldInitializer());
        this.cvvField$delegate = LazyKt.lazy(new CvvFieldInitializer());
        this.emailField$delegate = LazyKt.lazy(new EmailFieldInitializer());
        this.postalCodeField$delegate = LazyKt.lazy(new PostalCodeFieldInitializer());
        this.dniField$delegate = LazyKt.lazy(new DniFieldInitializer());
        this.billingAddressView$delegate = LazyKt.lazy(new BillingAddressViewInitializer());
        this.countryButton$delegate = LazyKt.lazy(new CountryButtonInitializer());
        this.countryImage$delegate = LazyKt.lazy(new CountryImageInitializer());
        this.cityField$delegate = LazyKt.lazy(new CityFieldInitializer());
        this.streetAddressField$delegate = LazyKt.lazy(new StreetAddressFieldInitializer());
        this.messageView$delegate = LazyKt.lazy(new MessageViewInitializer());
        this.makeDefaultSwitch$delegate = LazyKt.lazy(new MakeDefaultSwitchInitializer());
        this.addButton$delegate = LazyKt.lazy(new AddButtonInitializer());
        // The listener is attached in the constructor, so it is already in place when any result
        // arrives. Each callback routes one scanned value into its CardTextField through
        // applyText. applyText then forwards the value to that field's listener, or keeps it
        // pending until a listener is set.
        CardScanner scanner = new CardScanner(this);
        scanner.listener = new CardScanner.ScanListener() {
            @Override
            public void onCardNumberEntered(String cardNumber) {
                ((CardTextField) PassengerAddCreditCardActivity.this.cardNumberField$delegate.getValue()).applyText(cardNumber);
            }

            @Override
            public void onCvvEntered(String cvv) {
                ((CardTextField) PassengerAddCreditCardActivity.this.cvvField$delegate.getValue()).applyText(cvv);
            }

            @Override
            public void onExpiryEntered(String expiryDate) {
                ((CardTextField) PassengerAddCreditCardActivity.this.expiryDateField$delegate.getValue()).applyText(expiryDate);
            }

            @Override
            public void onPostalCodeEntered(String postalCode) {
                ((CardTextField) PassengerAddCreditCardActivity.this.postalCodeField$delegate.getValue()).applyText(postalCode);
            }

            @Override
            public void onScanFinished() {
                Runnable runnable;
                // The field is null when no scan was started through startCardScan, or when an
                // earlier finish already cleared it. In that case only the clearing below happens.
                runnable = PassengerAddCreditCardActivity.this.pendingScanCallback;
                if (runnable != null) {
                    runnable.run();
                }
                // Clearing after the run makes each stored callback fire at most once.
                PassengerAddCreditCardActivity.this.pendingScanCallback = null;
            }
        };
        this.cardScanner = scanner;
    }

    /**
     * The cast to CardTextField matches what CardNumberFieldInitializer builds. It is the same
     * instance the scan listener writes into, returned here under the EditTextContract type.
     */
    @Override
    public EditTextContract getCardNumberField() {
        return (CardTextField) this.cardNumberField$delegate.getValue();
    }

    @Override
    public ButtonContract getScanButton() {
        return (ButtonContract) this.scanButton$delegate.getValue();
    }

    @Override
    public EditTextContract getCardholderNameField() {
        return (EditTextContract) this.cardholderNameField$delegate.getValue();
    }

    @Override
    public EditTextContract getExpiryDateField() {
        return (CardTextField) this.expiryDateField$delegate.getValue();
    }

    @Override
    public EditTextContract getCvvField() {
        return (CardTextField) this.cvvField$delegate.getValue();
    }

    @Override
    public EditTextContract getEmailField() {
        return (EditTextContract) this.emailField$delegate.getValue();
    }

    @Override
    public EditTextContract getPostalCodeField() {
        return (CardTextField) this.postalCodeField$delegate.getValue();
    }

    @Override
    public EditTextContract getDniField() {
        return (EditTextContract) this.dniField$delegate.getValue();
    }

    @Override
    public AddressLinePresenter getBillingAddressView() {
        return (AddressLinePresenter) this.billingAddressView$delegate.getValue();
    }

    @Override
    public ButtonContract getCountryButton() {
        return (ButtonContract) this.countryButton$delegate.getValue();
    }

    @Override
    public ImageContract getCountryImage() {
        return (ImageContract) this.countryImage$delegate.getValue();
    }

    @Override
    public EditTextContract getCityField() {
        return (EditTextContract) this.cityField$delegate.getValue();
    }

    @Override
    public EditTextContract getStreetAddressField() {
        return (EditTextContract) this.streetAddressField$delegate.getValue();
    }

    @Override
    public LoadState getMessageView() {
        return (LoadState) this.messageView$delegate.getValue();
    }

    @Override
    public AddressLinePresenter getTitleView() {
        return (AddressLinePresenter) this.titleView$delegate.getValue();
    }

    @Override
    public SwitchContract getMakeDefaultSwitch() {
        return (SwitchContract) this.makeDefaultSwitch$delegate.getValue();
    }

    @Override
    public ButtonContract getAddButton() {
        return (ButtonContract) this.addButton$delegate.getValue();
    }

    /**
     * The callback is stored before the launch, so it is in place when onActivityResult delivers
     * the result. The extras ask the scanner to read the expiry without requiring it, and not to
     * require CVV or a postal code. For that reason onActivityResult checks each of those values
     * before using it.
     */
    @Override
    public void startCardScan(Runnable callback) {
        this.pendingScanCallback = callback;
        CardScanner scanner = this.cardScanner;
        Intent intent = new Intent(scanner.activity, CardIOActivity.class);
        intent.putExtra("io.card.payment.suppressManual", true);
        intent.putExtra("io.card.payment.keepApplicationTheme", true);
        intent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        intent.putExtra("io.card.payment.requireExpiry", false);
        intent.putExtra("io.card.payment.scanExpiry", true);
        intent.putExtra("io.card.payment.requireCVV", false);
        intent.putExtra("io.card.payment.requirePostalCode", false);
        intent.putExtra("io.card.payment.hideLogo", true);
        // request code 1 identifies the card scan result in onActivityResult
        scanner.activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first, whether or not it is a card scan.
        super.onActivityResult(requestCode, resultCode, data);
        CardScanner.ScanListener listener = this.cardScanner.listener;
        // All four conditions must hold for the branch to run. If a result comes back without data
        // or without the scan extra, no field changes, onScanFinished is not called, and
        // pendingScanCallback stays as it was set.
        if (listener != null && requestCode == 1 && data != null && data.hasExtra("io.card.payment.scanResult")) {
            CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
            // If the extra exists but yields null, no field is filled. onScanFinished still runs
            // below.
            if (scanResult != null) {
                // The card number is passed on without a check. The expiry, CVV and postal code
                // that follow are each passed only under their own condition.
                listener.onCardNumberEntered(scanResult.cardNumber);
                // When the expiry is not valid, the expiry field keeps whatever text it already
                // had.
                if (scanResult.isExpiryValid()) {
                    // MM/YY: month 3 of year 2027 becomes "03/27", and year 2005 gives "03/05".
                    listener.onExpiryEntered(String.format(java.util.Locale.ROOT, "%02d/%02d", scanResult.expiryMonth, scanResult.expiryYear % 100));
                }
                String cvv = scanResult.cvv;
                // CVV and postal code were not required in the scan request, so either may be
                // null. A null value leaves its field unchanged.
                if (cvv != null) {
                    listener.onCvvEntered(cvv);
                }
                String postalCode = scanResult.postalCode;
                if (postalCode != null) {
                    listener.onPostalCodeEntered(postalCode);
                }
            }
            // onScanFinished runs after the fields are filled, so the stored callback sees the
            // scanned values.
            listener.onScanFinished();
        }
    }

    /**
     * The wrappers are built with ids from this layout, and setLayout runs only after the base
     * class has finished its own setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.passenger_add_credit_card);
    }

    @Override
    public void onStateUpdate(LayoutDirectional.State state) {
        // The base class handles the new state first, and only then is ViewUtils.bindState called
        // with this activity.
        super.onStateUpdate(state);
        ViewUtils.bindState(this);
    }

    /**
     * Each initializer is a Kotlin function of no arguments; the 0 passed to Lambda is its arity.
     * invoke builds one wrapper and is called once, by its Lazy, on first access.
     */
    final class TitleViewInitializer extends Lambda implements Function0 {
        TitleViewInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new AddressLineView<>(PassengerAddCreditCardActivity.this, R.id.add_card_title);
        }
    }

    /**
     * Card number, expiry, CVV and postal code are built as CardTextField so the scan listener can
     * call applyText on them. Cardholder name, email, dni, city and street are built as plain
     * EditTextView.
     */
    final class CardNumberFieldInitializer extends Lambda implements Function0 {
        CardNumberFieldInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new CardTextField(PassengerAddCreditCardActivity.this, R.id.add_card_number);
        }
    }

    final class ScanButtonInitializer extends Lambda implements Function0 {
        ScanButtonInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ButtonView<>(PassengerAddCreditCardActivity.this, R.id.add_card_scan_button);
        }
    }

    final class CardholderNameFieldInitializer extends Lambda implements Function0 {
        CardholderNameFieldInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EditTextView(PassengerAddCreditCardActivity.this, R.id.add_card_cardholder_name);
        }
    }

    final class ExpiryDateFieldInitializer extends Lambda implements Function0 {
        ExpiryDateFieldInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new CardTextField(PassengerAddCreditCardActivity.this, R.id.add_card_expiry_date);
        }
    }

    final class CvvFieldInitializer extends Lambda implements Function0 {
        CvvFieldInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new CardTextField(PassengerAddCreditCardActivity.this, R.id.add_card_cvv);
        }
    }

    final class EmailFieldInitializer extends Lambda implements Function0 {
        EmailFieldInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EditTextView(PassengerAddCreditCardActivity.this, R.id.add_card_email);
        }
    }

    final class PostalCodeFieldInitializer extends Lambda implements Function0 {
        PostalCodeFieldInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new CardTextField(PassengerAddCreditCardActivity.this, R.id.add_card_postal_code);
        }
    }

    final class DniFieldInitializer extends Lambda implements Function0 {
        DniFieldInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EditTextView(PassengerAddCreditCardActivity.this, R.id.add_card_dni);
        }
    }

    final class BillingAddressViewInitializer extends Lambda implements Function0 {
        BillingAddressViewInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new AddressLineView<>(PassengerAddCreditCardActivity.this, R.id.add_card_billing_address);
        }
    }

    final class CountryButtonInitializer extends Lambda implements Function0 {
        CountryButtonInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // A CountryButtonView is used here so that setting the button's value updates its text
            // label.
            return new CountryButtonView(PassengerAddCreditCardActivity.this, R.id.add_card_country_button);
        }
    }

    final class CountryImageInitializer extends Lambda implements Function0 {
        CountryImageInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ImageViewWrapper<>(PassengerAddCreditCardActivity.this, R.id.add_card_country_image);
        }
    }

    final class CityFieldInitializer extends Lambda implements Function0 {
        CityFieldInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EditTextView(PassengerAddCreditCardActivity.this, R.id.add_card_city);
        }
    }

    final class StreetAddressFieldInitializer extends Lambda implements Function0 {
        StreetAddressFieldInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EditTextView(PassengerAddCreditCardActivity.this, R.id.add_card_street_address_1);
        }
    }

    final class MessageViewInitializer extends Lambda implements Function0 {
        MessageViewInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new CreditCardStatusView(PassengerAddCreditCardActivity.this, R.id.add_card_message);
        }
    }

    final class MakeDefaultSwitchInitializer extends Lambda implements Function0 {
        MakeDefaultSwitchInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new SwitchView(PassengerAddCreditCardActivity.this, R.id.add_card_make_default_switch);
        }
    }

    final class AddButtonInitializer extends Lambda implements Function0 {
        AddButtonInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ButtonView<>(PassengerAddCreditCardActivity.this, R.id.add_card_add_button);
        }
    }

    /**
     * Edit field whose text can be filled by the card scanner; text applied before a
     * listener is attached is delivered to that listener once it is set.
     */
    public static final class CardTextField extends EditTextView {
        /**
         * Holds the text from the latest applyText. It is read only while hasPendingText is true.
         */
        public String pendingText;
        /**
         * True only when the latest applyText ran with no listener attached. setValueListener
         * clears it.
         */
        public boolean hasPendingText;
        /**
         * Mirrors the consumer passed to setValueListener so that applyText can notify it. It is
         * null until a listener is set.
         */
        public Consumer<String> textListener;

        public CardTextField(Activity activity, int id) {
            super(activity, id);
        }

        /**
         * Example with no listener: applyText("12") shows "12", stores it and sets the flag. A
         * later setValueListener(c) then calls c.accept("12") once. Example with listener c
         * already attached: the flag becomes false and c.accept("12") runs right after setValue.
         * Calling applyText twice before any listener is attached keeps only the second text.
         */
        public final void applyText(String text) {
            // The text is kept as pending only while no listener is attached, so that the listener
            // set later receives the most recent scanned value once.
            hasPendingText = textListener == null;
            pendingText = text;
            setValue(text);
            Consumer<String> listener = textListener;
            if (listener != null) {
                listener.accept(text);
            }
        }

        /**
         * The consumer is stored both in the inherited valueListener and in textListener. Pending
         * text is replayed only once. The flag is cleared even when the consumer is null, so
         * passing null drops the pending text. Setting another listener later replays nothing.
         */
        @Override
        public void setValueListener(Consumer<String> consumer) {
            valueListener = consumer;
            textListener = consumer;
            if (hasPendingText) {
                hasPendingText = false;
                if (consumer != null) {
                    consumer.accept(pendingText);
                }
            }
        }
    }

    /**
     * A button whose visible label is a TextView child, found inside the button's view group when
     * the button is constructed.
     */
    public static final class CountryButtonView extends ButtonView<ViewGroup> {
        public final TextView countryTextView;

        public CountryButtonView(Activity activity, int id) {
            super(activity, id);
            // A child with this id must exist under the button's view, and it must be a TextView
            // for the cast to succeed. setValue then uses it without a null check.
            View countryText = view.findViewById(R.id.add_card_country_text);
            this.countryTextView = (TextView) countryText;
        }

        @Override
        public void setValue(Object value) {
            // Any object is shown through its toString, so a value of 42 appears as "42". A null
            // value passes null to setText.
            this.countryTextView.setText(value == null ? null : value.toString());
        }
    }
}
