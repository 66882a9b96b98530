package app.imagepicker;

import android.app.Activity;

/**
 * The card scan of an activity: the activity that starts the scanner and gets its result, and
 * the listener that the scanned values go to.
 */
public final class CardScanner {
    public final Activity activity;
    /**
     * Not set by the constructor, so it stays null until it is assigned.
     */
    public ScanListener listener;

    public CardScanner(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hears the values of a finished scan.
     */
    public interface ScanListener {
        void onCardNumberEntered(String cardNumber);

        void onCvvEntered(String cvv);

        void onExpiryEntered(String expiryDate);

        void onPostalCodeEntered(String postalCode);

        void onScanFinished();
    }
}
