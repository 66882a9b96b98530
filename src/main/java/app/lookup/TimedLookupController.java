package app.lookup;

import app.analytics.LookupErrorHandler;
import app.analytics.ValueMapper;
import app.client.ApiClient;
import app.combine.LookupRequestCombiner;
import app.fallback.LookupFallback;
import app.helpers.DateFormatter;
import app.logging.LogManager;
import app.merge.EventCombiner;
import app.order.LookupQuery;
import app.order.PickupOption;
import app.pickup.Subject;
import app.state.ObservableValue;
import app.util.Pair;

import com.lanviren.core.log.Logger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.q_2;
import io.reactivex.u_2;

import j$.util.Optional;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TimedLookupController extends BaseLookupController {
    public final Logger logger = LogManager.INSTANCE.getLogger(TimedLookupController.class, null);
    public final ApiClient<?> service;

    public static class LookupRequest {
        public final String code;
        public final Long id;
        public final Long timestamp;

        public LookupRequest(Long timestamp, Pair<String, Long> pair) {
            this.timestamp = timestamp;
            Long id = (Long) pair.second;
            this.id = id;
            String code = (String) pair.first;
            this.code = code;
        }
    }

    public TimedLookupController(ObservableValue<Long> timestamps, ObservableValue<Pair<String, Long>> selection, ApiClient<?> service, LookupListener listener) {
        this.service = service;
        bind(q_2.d(((Subject) timestamps).valueStream, selection.valueChanges(), LookupRequestCombiner.INSTANCE), q_2.d(((Subject) timestamps).eventStream, selection.updateEvents(), EventCombiner.INSTANCE), listener);
    }

    @Override
    public q_2 loadHistory(Object argument) {
        LookupRequest request = (LookupRequest) argument;
        Long timestamp = request.timestamp;
        if (timestamp == null || request.id == null || request.code == null) {
            q_2 empty = emptyResult();
            LookupAction callback = new LookupAction(this, 0);
            return empty.n(io.reactivex.internal.functions.a_2.d, io.reactivex.internal.functions.a_2.d, callback, io.reactivex.internal.functions.a_2.c);
        } else if (timestamp.longValue() == 0) {
            q_2 single = q_2.y(Optional.of(Collections.singletonList(new PickupOption(0L, request.id))));
            LookupAction callback2 = new LookupAction(this, 1);
            return single.n(io.reactivex.internal.functions.a_2.d, io.reactivex.internal.functions.a_2.d, callback2, io.reactivex.internal.functions.a_2.c);
        } else {
            long longValue = request.timestamp.longValue();
            DateFormatter formatter = new DateFormatter();
            Date date = new Date(longValue);
            String year = DateFormatter.pad(formatter, date.getYear() + 1900L, 4);
            String month = DateFormatter.pad(formatter, date.getMonth() + 1L, 2);
            String day = DateFormatter.pad(formatter, date.getDate(), 2);
            String hours = DateFormatter.pad(formatter, date.getHours(), 2);
            String minutes = DateFormatter.pad(formatter, date.getMinutes(), 2);
            String seconds = DateFormatter.pad(formatter, date.getSeconds(), 2);
            String millis = DateFormatter.pad(formatter, longValue % 1000L, 3);
            String time = year + "" + month + "" + day + "" + hours + ":" + minutes + ":" + seconds + "." + millis;
            u_2 response = this.service.findPickupOptions(new LookupQuery(time, request.code));
            q_2 pending = emptyResult().n(io.reactivex.internal.functions.a_2.d, io.reactivex.internal.functions.a_2.d, new LookupAction(this, 2), io.reactivex.internal.functions.a_2.c);
            u_2 mapped = response.r(ValueMapper.mapItemList);
            LookupFallback fallback = new LookupFallback(this, time, request);
            return q_2.f(pending, RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.single.q_2<>(mapped, fallback, null)).f(new SwitchConsumer(this)).z().D(new LookupErrorHandler(this)));
        }
    }

    public final q_2<Optional<List<PickupOption>>> emptyResult() {
        final Optional<List<PickupOption>> empty = Optional.empty();
        return q_2.y(empty);
    }
}
