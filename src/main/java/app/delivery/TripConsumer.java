package app.delivery;

import java.util.List;

import io.reactivex.functions.Consumer;

import model.Stop;

import updates.OrderMapUpdate;

import zd.PlaceInfo;

/**
 * The address picker's reactions; the kind selects one: 0 takes the point picked on the map, 1 the
 * place of a tapped hint (both finish the picker with the place), 2 and 3 show and hide the
 * loading while addresses are looked up, 4 keeps the addresses found and 5 shows them.
 */
@SuppressWarnings("rawtypes")
public final class TripConsumer implements Consumer {
    public final TripPresenter owner;
    public final int kind;

    public TripConsumer(TripPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                Stop stop = (Stop) value;
                owner.selectedAddress = new PlaceInfo(stop.address, stop.point != null ? stop.point.position : null);
                owner.finish(owner.selectedAddress);
                break;
            }
            case 1:
                owner.selectedAddress = (PlaceInfo) value;
                owner.finish(owner.selectedAddress);
                break;
            case 2:
                owner.post(new OrderMapUpdate(OrderMapUpdate.Type.SHOW_LOADING, Boolean.TRUE));
                break;
            case 3:
                owner.post(new OrderMapUpdate(OrderMapUpdate.Type.SHOW_LOADING, Boolean.FALSE));
                break;
            case 4:
                owner.addresses = (List) value;
                break;
            default:
                owner.post(new OrderMapUpdate(OrderMapUpdate.Type.SHOW_ADDRESSES, value));
                break;
        }
    }
}
