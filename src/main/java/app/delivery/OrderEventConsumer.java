package app.delivery;

import io.reactivex.functions.Consumer;

/**
 * The order info presenter's consumers; kind picks one. 0: its order changed, the information
 * is shown again. 1: its order was removed, the screen closes. 2: the cancel request was
 * answered, the order's cancellation now comes through the order streams.
 */
public final class OrderEventConsumer implements Consumer<Object> {
    public final OrderInfoPresenter presenter;
    public final int kind;

    public OrderEventConsumer(OrderInfoPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                presenter.showOrderInfo();
                break;
            case 1:
                presenter.close();
                break;
            default:
                presenter.updateProgress();
                break;
        }
    }
}
