/*
 * Maps one RxJava value to another. A single class serves the 28 shared constant mappers, which
 * differ only by the case index given at construction. apply switches on that index and casts its
 * input to the type that branch expects. The branches unwrap action payloads and Optionals, filter
 * or pick from lists, build profile, region and update events, and turn a failed referral response
 * into an error Single. A wrong input type for a branch fails with ClassCastException.
 */
package app.delivery;

import com.lanviren.core.log.Logger;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import api.ReferralResponse;
import api.ReferralStatus;
import api.TripRequest;

import model.Money;
import model.Place;

public final class ActionMapper implements Function {
  public static final ActionMapper MAP_IS_PRESENT = new ActionMapper(13);

  public static final ActionMapper MAP_TO_PAIR = new ActionMapper(1);

  public static final ActionMapper MAP_TO_RESULT = new ActionMapper(2);

  public static final ActionMapper MAP_TO_STRING = new ActionMapper(3);

  public static final ActionMapper MAP_SORT_CARDS = new ActionMapper(4);

  public static final ActionMapper MAP_SORT_FARES = new ActionMapper(5);

  public static final ActionMapper MAP_FILTER_STREAM = new ActionMapper(6);

  public static final ActionMapper MAP_PARSE_CODE = new ActionMapper(7);

  public static final ActionMapper MAP_REGION_ACTION = new ActionMapper(21);

  public static final ActionMapper MAP_UPDATE_ACTION = new ActionMapper(9);

  public static final ActionMapper MAP_LOAD_MORE = new ActionMapper(10);

  public static final ActionMapper MAP_DELETE_ACCOUNT = new ActionMapper(11);

  public static final ActionMapper MAP_NAME_INPUT = new ActionMapper(12);

  public static final ActionMapper MAP_REFERRAL_CHANGED = new ActionMapper(0);

  public static final ActionMapper MAP_ERROR_OR_NULL = new ActionMapper(14);

  public static final ActionMapper MAP_REFERRAL_RESULT = new ActionMapper(15);

  public static final ActionMapper MAP_DESTINATION = new ActionMapper(16);

  public static final ActionMapper MAP_PICKUP = new ActionMapper(17);

  public static final ActionMapper MAP_PICKUP_NAME = new ActionMapper(18);

  public static final ActionMapper MAP_HAS_VALUE = new ActionMapper(19);

  public static final ActionMapper MAP_OPTIONAL_LIST = new ActionMapper(20);

  public static final ActionMapper MAP_VEHICLE = new ActionMapper(8);

  public static final ActionMapper MAP_REGION_FROM_C = new ActionMapper(22);

  public static final ActionMapper MAP_REGION_FROM_K = new ActionMapper(23);

  public static final ActionMapper MAP_BOOLEAN_FLAG = new ActionMapper(24);

  public static final ActionMapper MAP_CARD_FILTER = new ActionMapper(25);

  public static final ActionMapper MAP_TRIP_DATES = new ActionMapper(26);

  public static final ActionMapper MAP_DOUBLE_OR_ZERO = new ActionMapper(27);

  /**
   * Fixed once per instance. Indices 0 to 26 each have their own branch, while 27 and every other
   * value fall to the default branch.
   */
  public final int caseIndex;

  public ActionMapper(int caseIndex) {
    this.caseIndex = caseIndex;
  }

  @Override
  public final Object apply(final Object o) {
    // Shared by the three branches that wrap a ProfileAction in a CUSTOM ScreenEvent (cases 24 to
    // 26).
    events.ScreenEvent.Type custom = events.ScreenEvent.Type.CUSTOM;
    // Used by the default branch so that Optional.ofNullable gives an empty Optional for any state
    // that is not Selected.
    Place noPlace = null;
    switch (caseIndex) {
      case 0: {
        ReferralResponse response = (ReferralResponse) o;
        // A response whose status is anything but SUCCEEDED becomes an error Single. A succeeded
        // one is wrapped in a Single and passed through RxJavaPlugins.onAssembly, so registered
        // assembly hooks still see it.
        return response.status != ReferralStatus.SUCCEEDED
          ? Single.error(new Throwable("Not succeed status of referral response."))
          : RxJavaPlugins.onAssembly(new SingleJust<>(response));
      }
      case 1: {
        events.Action event = (events.Action) o;
        return new common.Pair<>((String) event.payload, pi.PointType.DESTINATION);
      }
      case 2: {
        // Ignores its input and always yields PICKUP.
        return pi.PointType.PICKUP;
      }
      case 3: {
        events.Action action = (events.Action) o;
        String code = (String) action.payload;
        return code;
      }
      case 4: {
        common.Pair cardFilter = (common.Pair) o;
        // True only when the pair's first element is non-null; the second element is not looked
        // at.
        boolean hasCard = cardFilter.first != null;
        return hasCard;
      }
      case 5: {
        List fares = (List) o;
        return Optional.of(fares);
      }
      case 6: {
        return (api.TripUpdate) (updates.TripEvent) o;
      }
      case 7: {
        CodePresenter code = (CodePresenter) o;
        String s = code.code;
        return lang.Maybes.of(s);
      }
      case 8: {
        QueryPresenter query = (QueryPresenter) o;
        String s = query.query;
        return lang.Maybes.of(s);
      }
      case 9: {
        String s = ((InputPresenter) o).input;
        return s;
      }
      case 10: {
        Collection tuples = (Collection) o;
        return app.util.ListUtils.map(tuples, navigation.ItemMappers.ITEM);
      }
      case 11: {
        model.Booking booking = ((saved.SavedCard) o).booking;
        Place pickup = booking.pickup;
        Place destination = booking.destination;
        return new common.Pair<>(pickup, destination);
      }
      case 12: {
        Optional double1 = (Optional) o;
        // An empty Optional yields 0.0. A present value must be a Double, or the cast fails.
        return (Double) double1.orElse(0.0);
      }
      case 13: {
        Optional referralCode = (Optional) o;
        boolean isValid = referralCode.isPresent();
        return isValid;
      }
      case 14: {
        model.ErrorResponse error = (model.ErrorResponse) o;
        // The error is only cast, never read, so any ErrorResponse maps to Unit.
        return kotlin.Unit.INSTANCE;
      }
      case 15: {
        TripRequest request = (TripRequest) o;
        api.DefaultOptions defaults = payment.PaymentDefaults.DEFAULT_OPTIONS;
        // The extras are cleared on the object that copy returns, not on the incoming request.
        TripRequest r = request.copy();
        r.primaryExtra = null;
        r.secondaryExtra = null;
        r.extras = Collections.emptyList();
        return r;
      }
      case 16: {
        // First tariff that contains a negative price
        Optional optional;
        // The label lets the inner loop skip straight to the next tariff once that tariff's prices
        // run out without a negative one.
        tariffs:
        for (model.Tariff tariff : (Collection<model.Tariff>) o) {
          Iterator<Money> iterator = tariff.prices.iterator();
          Money price;
          do {
            if (!iterator.hasNext()) {
              continue tariffs;
            }
            price = iterator.next();
          } while (price == null || price.amount >= 0L);
          optional = Optional.of(tariff);
          return optional;
        }
        optional = Optional.empty();
        return optional;
      }
      case 17: {
        List points = (List) o;
        int TYPE_NAME = search.PlaceSearch.TYPE_NAME;
        List result = app.util.ListUtils.map(points, converters.ListConverters.POINTS);
        return result;
      }
      case 18: {
        List passengers = (List) o;
        int TYPE_CODE = search.PassengerSearch.TYPE_CODE;
        List result = app.util.ListUtils.map(passengers, converters.ListConverters.PASSENGERS);
        return result;
      }
      case 19: {
        List services = (List) o;
        // Keeps only the services that the AVAILABLE predicate accepts, in their original order,
        // in a new list.
        return (List) services.stream().filter(filters.ServiceFilters.AVAILABLE).collect(Collectors.toList());
      }
      case 20: {
        Optional wallet = (Optional) o;
        // An empty Optional becomes null here, and a null result after normalizing ends as an
        // empty Optional.
        String s = (String) wallet.orElse(null);
        Logger LOG = format.CardNumberFormatter.LOGGER;
        String out = app.util.TextUtils.normalize(s);

        // Strip spaces and keep at most 19 characters
        if (out != null) {
          out = out.replaceAll(" ", "");
          // For example, a value of 24 characters with four spaces is 20 long after stripping and
          // is cut to its first 19.
          if (out.length() > 19) {
            out = out.substring(0, 19);
          }
        }

        return Optional.ofNullable(out);
      }
      case 21: {
        kotlin.Unit event = (kotlin.Unit) o;
        events.RegionEvent value = new events.RegionEvent(events.RegionEvent.Type.SELECT_REGION);
        return value;
      }
      case 22: {
        Optional update = (Optional) o;
        // get requires the Optional to hold a value; an empty one throws NoSuchElementException.
        events.UpdateEvent result = new events.UpdateEvent(events.UpdateEvent.Type.AVAILABLE_SHOW_APP_UPDATE, update.get());
        return result;
      }
      case 23: {
        kotlin.Unit event = (kotlin.Unit) o;
        actions.ListAction value = new actions.ListAction(actions.ListAction.Type.LOAD_MORE);
        return value;
      }
      case 24: {
        kotlin.Unit event = (kotlin.Unit) o;
        actions.ProfileAction deleteAccount = new actions.ProfileAction(actions.ProfileAction.ProfileActionType.DELETE_ACCOUNT);
        events.ScreenEvent v = new events.ScreenEvent(custom, deleteAccount);
        return v;
      }
      case 25: {
        Boolean innerFirstName = (Boolean) o;
        actions.ProfileAction fn = new actions.ProfileAction(actions.ProfileAction.ProfileActionType.NAME_INPUT_COMPLETED);
        events.ScreenEvent v = new events.ScreenEvent(custom, fn);
        return v;
      }
      case 26: {
        Optional code = (Optional) o;
        // An empty Optional passes null as the action payload.
        actions.ProfileAction sendReferralCode = new actions.ProfileAction(actions.ProfileAction.ProfileActionType.REFERRAL_CODE_CHANGED, code.orElse(null));
        events.ScreenEvent v = new events.ScreenEvent(custom, sendReferralCode);
        return v;
      }
      default: {
        selection.PlaceSelection.State state = (selection.PlaceSelection.State) o;
        // A Selected state gives its place wrapped, or an empty Optional if that place is null.
        // Any other state, including null, gives an empty Optional.
        return Optional.ofNullable(state instanceof selection.PlaceSelection.Selected
          ? ((selection.PlaceSelection.Selected) state).place
          : noPlace);
      }
    }
  }
}
