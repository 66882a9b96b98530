package order;

import java.util.function.Consumer;

/**
 * Hands a stream's result on to a consumer; the kind names the caller (1: the device info).
 */
public final class ConsumerCallback implements io.reactivex.functions.Consumer<Object> {
    public final Consumer target;
    public final int kind;

    public ConsumerCallback(Consumer target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result) {
        // The call is unchecked, so a result of the wrong type fails inside the target, not here;
        // kind is never read.
        target.accept(result);
    }
}
