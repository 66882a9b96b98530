package app.store;

import java.util.ArrayList;
import java.util.List;

import core.AppState;
import core.PickupRequest;

import io.reactivex.functions.Function;

/**
 * Functions over data loaded for the app state; kind picks one. Kind 1: a loaded page of trips
 * in which each trip the state already holds is replaced by the state's own, live copy.
 */
public final class StateFunctions implements Function<List<PickupRequest>, List<PickupRequest>> {
    public final AppState state;
    public final int kind;

    public StateFunctions(AppState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public List<PickupRequest> apply(List<PickupRequest> page) {
        List<PickupRequest> result = new ArrayList<>(page.size());
        for (PickupRequest request : page) {
            // indexOf matches by PickupRequest.equals. A loaded trip equal to a held one is
            // swapped for the held copy, and unknown trips pass as loaded. The page's order and
            // size are kept.
            int index = state.orders.indexOf(request);
            result.add(index < 0 ? request : state.orders.get(index));
        }
        return result;
    }
}
