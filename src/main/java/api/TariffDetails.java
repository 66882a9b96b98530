package api;

import model.Money;

/**
 * The tariff's parts of an order's price: the subsidy, the driver's tip and the processing fee.
 */
public final class TariffDetails {
    /**
     * All three start null, and nothing in this class sets them.
     */
    public Money subsidy;
    public Money driverTip;
    public Money processingFee;
}
