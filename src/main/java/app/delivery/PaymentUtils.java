/*
 * Static helpers for the trip payment and pickup screens: grouping card numbers, matching an
 * active payment card to a trip's accepted cards, choosing a pickup location from stops and route
 * legs, bridging a Callable into an RxJava CompletableObserver, building a from/to address label,
 * and a floor-style modulo. The methods share no state and can be called in any order.
 */
package app.delivery;

import io.card.payment.CardType;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;

import data.Itinerary;
import data.Leg;
import model.Address;

import model.CardInfo;
import model.GeoPoint;
import model.Stop;
import model.StopType;

import cards.PaymentCard;
import checks.RouteChecks;
import common.GeoUtils;
import util.TagChecker;
import format.AddressFormat;
import locale.LocaleInfo;
import locale.UnitInfo;
import text.LabelFormatter;
import io.reactivex.exceptions.Exceptions;

public class PaymentUtils {
  /**
   * Each call returns a new Disposable whose disposal runs nothing.
   */
  public static Disposable emptyDisposable() {
    return Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
  }

  /**
   * Spaces are stripped only when alreadyFormatted is set. Grouping happens only when the digit
   * count equals the card type's length: 16 digits become 4-4-4-4, so 4111111111111111 gives 4111
   * 1111 1111 1111, and 15 digits become 4-6-5; any other length returns the input unchanged,
   * spaces included.
   */
  public static String formatCardNumber(String value, boolean alreadyFormatted, CardType knownCardType) {
    String digits = value;
    if (alreadyFormatted) {
      digits = value.replace(" ", "");
    }

    final CardType cardType = knownCardType != null ? knownCardType : CardType.fromCardNumber(digits);
    if (digits.length() == cardType.numberLength()) {
      if (cardType.numberLength() == 16) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 16; i++) {
          if (i != 0 && i % 4 == 0) {
            builder.append(' ');
          }
          builder.append(digits.charAt(i));
        }
        return builder.toString();
      } else if (cardType.numberLength() == 15) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 15; i++) {
          if (i == 4 || i == 10) {
            builder.append(' ');
          }
          builder.append(digits.charAt(i));
        }
        return builder.toString();
      }
    }
    return value;
  }

  /**
   * Returns the first active option, in the collection's iteration order, whose info is among the
   * trip's cards, or null when either input is empty or nothing matches.
   */
  public static PaymentCard findCardForTrip(List<CardInfo> cards, Collection<PaymentCard> options) {
    if (!TagChecker.isEmpty(cards) && !TagChecker.isEmpty(options)) {
      for (PaymentCard card : options) {
        if (card.isActive() && cards.contains(card.data.info)) {
          return card;
        }
      }
    }
    return null;
  }

  /**
   * The candidate is the last stop, but only when there are at least two. If a pickup leg with an
   * address is found, the candidate is kept when it has an address and either point is missing or
   * the distance is not over 100 by GeoUtils.distance; otherwise a LOCATION stop is built from the
   * leg.
   */
  public static Stop pickLocation(List<Stop> stops, Itinerary route) {
    Stop stop = null;
    if (stops != null && stops.size() > 1) {
      stop = stops.get(stops.size() - 1);
    }

    // first leg that is not completed after the first completed one
    Leg pickupSegment = null;
    if (route != null) {
      List<Leg> legs = route.legs;
      if (legs != null) {
        int size = legs.size();
        // Trace: statuses [open, done, done, open] pick index 3; with [done, done] the inner loop
        // runs off the end, and the labeled continue then ends the search because i already equals
        // size.
        search:
        for (int i = 0; i < size; i++) {
          if (RouteChecks.isCompleted(legs.get(i).status)) {
            Leg next;
            do {
              if (++i >= size) {
                continue search;
              }
              next = legs.get(i);
            } while (RouteChecks.isCompleted(next.status));
            pickupSegment = next;
            break;
          }
        }
      }
    }

    if (pickupSegment != null && pickupSegment.address != null) {
      if (stop != null && stop.address != null) {
        GeoPoint segmentPoint = pickupSegment.point;
        if (segmentPoint == null) {
          return stop;
        }
        GeoPoint stopPoint = stop.point;
        if (stopPoint == null || !(GeoUtils.distance(stopPoint, segmentPoint) > 100.0F)) {
          return stop;
        }
      }
      stop = new Stop(StopType.LOCATION);
      stop.address = pickupSegment.address;
      stop.point = pickupSegment.point;
    }
    return stop;
  }

  //returns true if value is callable. callable will be called directly
  public static <T> boolean subscribeCallable(Object any,
                                                      Function<? super T, ? extends CompletableSource> call,
                                                      CompletableObserver subscriber) {
    // A non-Callable returns false without touching the subscriber. Otherwise the result decides
    // the outcome: a thrown error, including a null from the mapper, gives onSubscribe then
    // onError after fatal errors are rethrown; null gives onSubscribe then onComplete; any other
    // value is mapped and the subscriber is handed to that source.
    Disposable d = EmptyDisposable.INSTANCE;
    if (!(any instanceof Callable)) {
      return false;
    }
    Callable<?> wrapper = ((Callable<?>) any);
    CompletableSource e;

    try {
      // Execute callable
      Object value = wrapper.call();

      //if value is null, complete without a source
      if (value != null) {
        // If not null, map it to CompletableSource
        e = call.apply((T) value);
        Objects.requireNonNull(e, "The mapper returned a null CompletableSource");
      } else {
        e = null;
      }
    } catch (Throwable ex) {
      Exceptions.throwIfFatal(ex);
      subscriber.onSubscribe(d);
      subscriber.onError(ex);
      return true;
    }

    // Subscribe/delegate according to the state of the CompletableSource
    if (e == null) {
      subscriber.onSubscribe(d);
      subscriber.onComplete();
    } else {
      e.subscribe(subscriber);
    }
    return true;
  }

  public static String composeLocationLabel(Address src, Address dst, LocaleInfo localeInfo, UnitInfo unitInfo, LabelFormatter formatter) {
    // Each address is formatted from its primary and secondary parts, and a side that is missing
    // gets the single-side formatter; formatBoth receives the destination label first.
    if (src != null || dst != null) {
      String srcLabel = src != null ? AddressFormat.format(localeInfo, unitInfo, src.primary, src.secondary) : null;
      String destLabel = dst != null ? AddressFormat.format(localeInfo, unitInfo, dst.primary, dst.secondary) : null;

      if (src == null) {
        return formatter.formatStartOnly(destLabel);
      } else if (dst == null) {
        return formatter.formatEndOnly(srcLabel);
      } else {
        return formatter.formatBoth(destLabel, srcLabel);
      }
    } else {
      return null;
    }
  }

  public static final int floorMod(int x, int y) {
    // Java's % keeps the sign of x, so a negative remainder is shifted up by y: floorMod(-7, 3)
    // gives -1 + 3 = 2; y of 0 throws ArithmeticException.
    int mod = x % y;
    return mod < 0 ? mod + y : mod;
  }
}
