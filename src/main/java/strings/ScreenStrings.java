package strings;

import android.content.res.Resources;

import com.lanviren.taxi.passenger.R;

import domain.DeliveryStatus;

import text.LabelFormatter;

/**
 * The texts that presenters put on screens, read from the app's resources where the app has
 * them; without resources (no view attached) those are null.
 */
public class ScreenStrings implements LabelFormatter {
    /**
     * May be null when no view is attached; every resource lookup below checks it and gives null
     * instead of failing.
     */
    public final Resources resources;

    public ScreenStrings(Resources resources) {
        this.resources = resources;
    }

    /**
     * The one guard for resource texts: null resources give null. Literal texts below do not use
     * resources and are returned even then.
     */
    private String text(int id) {
        return resources == null ? null : resources.getString(id);
    }

    /** The label of the phone number field. */
    public String nationalNumberLabel() {
        return text(R.string.phone_number_hint);
    }

    public String requestCodeLabel() {
        return text(R.string.request_code);
    }

    public String showTermsLabel() {
        return text(R.string.terms_and_conditions);
    }

    /** The text of a dialog's main button. */
    public String primaryButtonLabel() {
        return text(R.string.ok);
    }

    /** The title of a status screen. */
    public String statusTitle() {
        // A literal, not a resource, so it is the same in every locale and never null.
        return "Status";
    }

    /** The title of the saved places screen. */
    public String placesTitle() {
        return "Favourite places";
    }

    /** The side menu's wallet row. */
    public String walletTitle() {
        return text(R.string.wallet_title);
    }

    /** The side menu's trips row. */
    public String tripsTitle() {
        return "My trips";
    }

    /** The side menu's coupons row. */
    public String couponsTitle() {
        return "Coupons";
    }

    /** The side menu's support contacts row. */
    public String contactsTitle() {
        return "Contact us";
    }

    /** The side menu's row for recommending the app. */
    public String recommendTitle() {
        return "Recommend to a friend";
    }

    /** Marks something new, such as a wallet the user has not opened yet. */
    public String newLabel() {
        return "New";
    }

    /** The title of a screen header. */
    public String headerTitle() {
        return "Details";
    }

    public String itemTitle() {
        return "Item";
    }

    public String itemSubtitle() {
        // Always null, even when resources are present.
        return null;
    }

    public String itemHint() {
        // Always null, even when resources are present.
        return null;
    }

    /** The hint of an input field. */
    public String inputHint() {
        return text(R.string.custom_amount_hint);
    }

    /** The title of the details screen: the profile's documents. */
    public String detailsTitle() {
        return text(R.string.documents_title);
    }

    /** The unit after a number of minutes. */
    public String minutesUnit() {
        return text(R.string.confirm_order_minutes);
    }

    public String environmentTitle() {
        return "Environment";
    }

    public String enabledText() {
        return "On";
    }

    public String disabledText() {
        return "Off";
    }

    public String userNotFoundError() {
        return "User not found";
    }

    public String userAlreadyJoinedError() {
        return "You have already joined";
    }

    public String invalidAffiliationCodeError() {
        return "Invalid code";
    }

    public String appliedToOtherVendorError() {
        return "Code applied to another service";
    }

    public String cameraOption() {
        return "Camera";
    }

    public String galleryOption() {
        return "Gallery";
    }

    public String firstModeText() {
        return "First";
    }

    public String secondModeText() {
        return "Second";
    }

    public String emptyTitle() {
        // Always null, even when resources are present.
        return null;
    }

    public String primarySectionText() {
        return "Account";
    }

    public String secondarySectionText() {
        return "Settings";
    }

    public String emailContactText() {
        return "Email";
    }

    public String phoneContactText() {
        return "Phone";
    }

    public String emailConfirmText() {
        return "Confirm your email";
    }

    public String phoneConfirmText() {
        return "Confirm your phone";
    }

    public String referralRejectedError() {
        return "Referral rejected";
    }

    public String referralUserMissingError() {
        // Same text as userNotFoundError, but a separate method, so changing one leaves the other.
        return "User not found";
    }

    public String referralInactiveError() {
        return "Referral is not active";
    }

    public String tipDefaultText() {
        return "Add a tip";
    }

    public String chargeTitle() {
        return "Charge";
    }

    public String chargeSubtitle() {
        return "Extra charge";
    }

    public String chargeNote() {
        return "Note";
    }

    public String priceText(String value) {
        // Example: priceText("12.50") gives "Price: 12.50"; the value arrives already formatted.
        return String.format("Price: %s", value);
    }

    public String priceFromText(String value) {
        return String.format("from %s", value);
    }

    public String messageText(String value) {
        // Passes the value through unchanged, except that a null value becomes the text "null".
        // The same holds for the other "%s" methods.
        return String.format("%s", value);
    }

    public String favoriteMessage(String value) {
        return String.format("%s", value);
    }

    public String nameLabel(String value) {
        return String.format("%s", value);
    }

    public String dateText(String value) {
        return String.format("%s", value);
    }

    public String feeText(String value) {
        return String.format("Fee: %s", value);
    }

    public String tipAmountText(String value) {
        return String.format("Tip: %s", value);
    }

    public String withPrice(String value) {
        return String.format("%s", value);
    }

    /** The pickup-time screen's book button. */
    public String pickupTimeBookLabel() {
        return text(R.string.book);
    }

    /** The pickup-time screen's reset button. */
    public String pickupTimeResetLabel() {
        return text(R.string.reset);
    }

    /** The pickup-time screen's hint that the times are the pickup location's, in its zone. */
    public String pickupTimeLocalHint(String zone) {
        // Checks resources itself because it passes the zone as a format argument to the resource
        // text.
        return resources == null ? null : resources.getString(R.string.pickup_time_local_hint, zone);
    }

    public String deliveryStatusText(DeliveryStatus status) {
        // Any status other than COMPLETED, null included, reads as "Cancelled".
        return status == DeliveryStatus.COMPLETED ? "Completed" : "Cancelled";
    }

    @Override
    public String formatStartOnly(String label) {
        // Example: formatStartOnly("8:00") gives "From 8:00".
        return "From " + label;
    }

    @Override
    public String formatEndOnly(String label) {
        return "To " + label;
    }

    @Override
    public String formatBoth(String first, String second) {
        // Example: formatBoth("8:00", "9:00") gives "8:00 - 9:00"; a null part appears as "null".
        return first + " - " + second;
    }
}
