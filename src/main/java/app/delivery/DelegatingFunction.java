package app.delivery;

import java.util.List;

import common.Pair;

import interactor.LoaderSupplier;

import io.reactivex.functions.Function;

import payment.PaymentState;

import selection.SelectionState;

/**
 * A step of the order summary's streams that hands its item to a helper: with a loader, the
 * offered service classes become their prices; with the selection, the payment state is paired
 * with the chosen service class.
 */
@SuppressWarnings("rawtypes")
public final class DelegatingFunction implements Function {
    public final Object target;

    public DelegatingFunction(LoaderSupplier loaderSupplier) {
        this.target = loaderSupplier;
    }

    public DelegatingFunction(SelectionState selectionState) {
        this.target = selectionState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        // The constructor used decides the mapping; without a loader the target is a
        // SelectionState.
        if (target instanceof LoaderSupplier) {
            return ((LoaderSupplier) target).load((List<? extends Pair<orderinfo.Location, ?>>) value);
        }
        // The service class is read when apply runs, not when the function is built.
        return new Pair<>((PaymentState) value, ((SelectionState) target).serviceClass);
    }
}
