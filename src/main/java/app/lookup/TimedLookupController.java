/*
 * Looks up pickup options for a chosen timestamp and a code-and-id selection. The constructor
 * pairs the latest timestamp with the latest selection and hands that stream, together with the
 * paired update events and the listener, to the base controller. loadHistory then turns each
 * request into a stream of optional option lists. A request missing any field yields one empty
 * result, a zero timestamp yields a single option built locally, and any other timestamp is
 * formatted and sent to the service, whose answer marks the state loaded through a kind-0
 * SwitchConsumer.
 */
package app.lookup;

import app.analytics.LookupErrorHandler;
import app.analytics.ValueMapper;
import app.client.ApiClient;
import app.combine.LookupRequestCombiner;
import app.fallback.LookupFallback;
import app.helpers.DateFormatter;
import app.logging.LoggerFactory;
import app.merge.EventCombiner;
import app.order.LookupQuery;
import model.PickupOption;
import app.state.ObservableValue;
import common.Pair;

import com.lanviren.core.log.Logger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Optional;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TimedLookupController extends BaseLookupController {
    public final Logger logger = LoggerFactory.INSTANCE.getLogger(TimedLookupController.class, null);
    public final ApiClient<?> service;

    public static class LookupRequest {
        public final String code;
        public final Long id;
        public final Long timestamp;

        /**
         * The code comes from the pair's first element and the id from its second; any of the
         * three may be null, which loadHistory treats as an incomplete request.
         */
        public LookupRequest(Long timestamp, Pair<String, Long> pair) {
            this.timestamp = timestamp;
            Long id = pair.second;
            this.id = id;
            String code = pair.first;
            this.code = code;
        }

        /** The same request; the third parameter carries nothing (callers pass null). */
        public LookupRequest(Long timestamp, Pair<String, Long> pair, Object unused) {
            this(timestamp, pair);
        }
    }

    public TimedLookupController(ObservableValue<Long> timestamps, ObservableValue<Pair<String, Long>> selection, ApiClient<?> service, LookupListener listener) {
        this.service = service;
        bind(Observable.combineLatest(timestamps.valueChanges(), selection.valueChanges(), LookupRequestCombiner.INSTANCE), Observable.combineLatest(timestamps.updateEvents(), selection.updateEvents(), EventCombiner.INSTANCE), listener);
    }

    @Override
    public Observable loadHistory(Object argument) {
        LookupRequest request = (LookupRequest) argument;
        Long timestamp = request.timestamp;
        if (timestamp == null || request.id == null || request.code == null) {
            Observable empty = emptyResult();
            LookupAction callback = new LookupAction(this, 0);
            return empty.doOnComplete(callback);
        } else if (timestamp.longValue() == 0) {
            // A zero timestamp skips the service and emits one option built from 0 and the request
            // id.
            Observable single = Observable.just(Optional.of(Collections.singletonList(new PickupOption(0L, request.id))));
            LookupAction callback2 = new LookupAction(this, 1);
            return single.doOnComplete(callback2);
        } else {
            long longValue = request.timestamp.longValue();
            DateFormatter formatter = new DateFormatter();
            // The Date getters use the default time zone, so the string is local time with no zone
            // suffix; the millis come from the remainder, so 1234567 gives 567.
            Date date = new Date(longValue);
            String year = DateFormatter.pad(formatter, date.getYear() + 1900L, 4);
            String month = DateFormatter.pad(formatter, date.getMonth() + 1L, 2);
            String day = DateFormatter.pad(formatter, date.getDate(), 2);
            String hours = DateFormatter.pad(formatter, date.getHours(), 2);
            String minutes = DateFormatter.pad(formatter, date.getMinutes(), 2);
            String seconds = DateFormatter.pad(formatter, date.getSeconds(), 2);
            String millis = DateFormatter.pad(formatter, longValue % 1000L, 3);
            String time = year + "-" + month + "-" + day + "T" + hours + ":" + minutes + ":" + seconds + "." + millis;
            Single response = this.service.findPickupOptions(new LookupQuery(time, request.code));
            Observable pending = emptyResult().doOnComplete(new LookupAction(this, 2));
            Single mapped = response.map(ValueMapper.mapItemList);
            LookupFallback fallback = new LookupFallback(this, time, request);
            // The empty result is emitted first, then the service answer. An error is first
            // replaced by the fallback's value, which doOnSuccess also sees, and only errors that
            // escape that step reach the error handler.
            return Observable.concat(pending, RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.single.SingleOnErrorReturn<>(mapped, fallback, null)).doOnSuccess(new SwitchConsumer(this)).toObservable().onErrorResumeNext(new LookupErrorHandler(this)));
        }
    }

    public final Observable<Optional<List<PickupOption>>> emptyResult() {
        final Optional<List<PickupOption>> empty = Optional.empty();
        return Observable.just(empty);
    }
}
