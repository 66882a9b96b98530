package app.entities;

/**
 * The driver assigned to an order, with the pin code the passenger gives the driver on boarding.
 */
public final class Assignment {
    public final String pinCode;

    public Assignment(String pinCode) {
        this.pinCode = pinCode;
    }

    /**
     * Gives the same value as the pinCode field.
     */
    public String getPinCode() {
        return pinCode;
    }
}
