/*
 * Filters pickup timestamp events by the order presenter's state. Kind 0 passes while no flow is
 * running; any other kind passes only when no flow is running and the host holds an active order.
 * The value is cast to PickupTimestamp, but its content is not read.
 */
package app.delivery;

import io.reactivex.functions.Predicate;

import java.util.Optional;

import di.BaseFlow;
import di.Flow;
import xa.HostContext;
import model.PickupTimestamp;

public final class OwnerPredicate implements Predicate {
  public final int kind;

  public final OrderPresenter presenter;

  public OwnerPredicate(final OrderPresenter presenter, final int kind) {
    super();
    this.kind = kind;
    this.presenter = presenter;
  }

  @Override
  public final boolean test(final Object value) {
    boolean b2 = false;
    switch(this.kind) {
      case 0: {
        OrderPresenter owner = this.presenter;
        PickupTimestamp pickupTimestamp1 = (PickupTimestamp)value;
        Flow flow = owner.activeFlow;
        // A null activeFlow counts as not running.
        return flow == null || !((BaseFlow)flow).running;
      }
      default: {
        OrderPresenter owner = this.presenter;
        PickupTimestamp pickupTimestamp2 = (PickupTimestamp)value;
        Flow flow = owner.activeFlow;
        if(flow != null) {
          b2 = ((BaseFlow)flow).running;
        }
        // A running flow rejects the value outright; for example, a running flow with an active
        // order present still gives false.
        if(b2) {
          break;
        }
        HostContext host = owner.host;
        // True only when host is non-null and its activeOrder is non-null.
        return (host == null ? Optional.empty() : Optional.ofNullable(host.activeOrder)).isPresent();
      }
    }
    return false;
  }
}
