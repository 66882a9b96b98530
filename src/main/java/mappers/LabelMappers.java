package mappers;

import app.mapping2.PaymentState;

import io.reactivex.functions.Function;

/**
 * Binders of the payment screen's labels and its sheet: each gives its widget from the screen.
 */
public final class LabelMappers {
    /**
     * Method references, so each reads its widget from whatever state it is given.
     */
    public static final Function<PaymentState, Object> SUBTITLE = PaymentState::subtitle;
    public static final Function<PaymentState, Object> SHEET = PaymentState::sheet;

    private LabelMappers() {
    }
}
