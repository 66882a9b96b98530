package config;

import java.util.Collection;
import java.util.List;

import model.PaymentMethod;
import model.Tariff;

/**
 * A partner's tariff for a service class: the partner, its priority among the class's partners,
 * the tariff (with its id and prices) and the partner's payment details.
 */
public class PartnerTariff extends PartnerTariffDetails {
    public final String partnerId;
    /**
     * The partner's order among the service class's partners.
     */
    public final int priority;
    /**
     * Stored apart from tariff; the constructor does not check that the two match.
     */
    public final long tariffId;
    public final Tariff tariff;

    public PartnerTariff(String partnerId, int priority, long tariffId, Tariff tariff,
            Collection<PaymentMethod> paymentMethods, List<TransactionFee> transactionFees) {
        // The payment methods and fees are kept by PartnerTariffDetails.
        super(paymentMethods, transactionFees);
        this.partnerId = partnerId;
        this.priority = priority;
        this.tariffId = tariffId;
        this.tariff = tariff;
    }
}
