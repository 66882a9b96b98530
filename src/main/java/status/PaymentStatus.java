package status;

/**
 * The payment status shown after a trip.
 */
public final class PaymentStatus {
    private PaymentStatus() {
    }

    /**
     * How the status shows: its colour, the fare, the trip's date and the way it was paid.
     */
    public static final class Style {
        public final int color;
        public final String fareText;
        public final String date;
        public final String paymentType;

        /**
         * Held as given; nothing here formats the texts or checks the colour.
         */
        public Style(int color, String fareText, String date, String paymentType) {
            this.color = color;
            this.fareText = fareText;
            this.date = date;
            this.paymentType = paymentType;
        }
    }
}
