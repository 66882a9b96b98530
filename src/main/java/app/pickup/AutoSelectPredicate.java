/*
 * Filters stream events for the order screen, with kind choosing the test. Kind 0 passes an event
 * only when it is the very pickup request the view model holds. Any other kind treats the event as
 * an error and, for one error code, picks a timestamp as a side effect of testing.
 */
package app.pickup;

import java.util.Optional;

import model.PickupOption;
import pickuperror.PickupException;
import app.region.ResultSubject;
import subject.Subject;
import timestamp.TimestampUtils;

import java.util.List;

public final class AutoSelectPredicate implements io.reactivex.functions.Predicate {

    public final int kind;
    public final OrderViewModel viewModel;

    public AutoSelectPredicate(OrderViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final boolean test(Object event) {
        // Kind 0 compares by identity, so an equal but distinct request object fails.
        switch (kind) {
            case 0:
                return event == viewModel.pickupRequest;
            default: {
                Throwable error = (Throwable) event;
                boolean handled = false;
                // Code 6: fall back to the first received timestamp.
                if (error instanceof PickupException && ((PickupException) error).code == 6) {
                    List timestamps = TimestampUtils.valueOf(viewModel.orderFlow.timestamps).get();
                    viewModel.logger.info("Autoselect of single pickup timestamp have not worked");
                    PickupOption option = (PickupOption) timestamps.get(0);
                    // The test changes the selection before it returns true. Any other error
                    // leaves state untouched and fails.
                    ResultSubject<Optional<PickupOption>> selected = viewModel.orderFlow.selectedTimestamp;
                    ((Subject) selected).publish(Optional.of(option));
                    handled = true;
                }
                return handled;
            }
        }
    }
}
