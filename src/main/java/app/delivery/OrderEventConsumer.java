package app.delivery;

import io.reactivex.functions.Consumer;

/**
 * The order info presenter's consumers; kind picks one. 0: its order changed, and 1: its order
 * was removed, are the live trip's {@link ActiveOrderConsumer} of the same kind (a finished order
 * closes the screen, a cancelled one is announced). 2: the cancel request was answered, the
 * order's cancellation now comes through the order streams.
 */
public final class OrderEventConsumer implements Consumer<Object> {
    public final OrderInfoPresenter presenter;
    public final int kind;
    public final ActiveOrderConsumer orderConsumer;

    public OrderEventConsumer(OrderInfoPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
        // Only kinds 0 and 1 get an order consumer; kind 2 and above leave it null, and accept
        // never reads it for them.
        this.orderConsumer = kind < 2 ? new ActiveOrderConsumer(presenter, kind) : null;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
            case 1:
                orderConsumer.accept(value);
                break;
            // Every kind other than 0 and 1 ignores the value and only refreshes the progress.
            default:
                presenter.updateProgress();
                break;
        }
    }
}
