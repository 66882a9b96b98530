package crossing.screen;

import java.util.function.Supplier;

/**
 * The label of a button of the pickup-time screen, picked by kind: 0 the book button, 1 the reset
 * button.
 */
public final class CrossListener implements Supplier<String> {
    public final CrossPresenter presenter;
    public final int kind;

    public CrossListener(CrossPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public String get() {
        // Any kind but 0 gives the reset label. The strings are read on each call, so the label
        // follows the current strings.
        return kind == 0 ? presenter.screenStrings().pickupTimeBookLabel() : presenter.screenStrings().pickupTimeResetLabel();
    }
}
