package config;

import java.util.Collection;
import java.util.List;

import model.PaymentMethod;

/**
 * What a partner accepts for a tariff: its payment methods and the fees it charges on them.
 */
public class PartnerTariffDetails {
    /**
     * Both are held as passed in, not copied, so changes to the caller's collections show here.
     */
    public final Collection<PaymentMethod> paymentMethods;
    public final List<TransactionFee> transactionFees;

    public PartnerTariffDetails(Collection<PaymentMethod> paymentMethods, List<TransactionFee> transactionFees) {
        this.paymentMethods = paymentMethods;
        this.transactionFees = transactionFees;
    }
}
