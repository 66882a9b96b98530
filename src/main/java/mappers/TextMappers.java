package mappers;

import app.mapping2.PaymentState;

import io.reactivex.functions.Function;

/**
 * Binders of the payment screen's title texts: each gives its widget from the screen.
 */
public final class TextMappers {
    /**
     * Reads the title widget from whichever state it is given.
     */
    public static final Function<PaymentState, Object> TITLE = PaymentState::title;

    private TextMappers() {
    }
}
