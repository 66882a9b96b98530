/*
 * Requests amounts for a list of items through the actor and keeps one pending request at a time.
 * loadItems sends an ItemsRequest, maps the response with ResponseMappers.AMOUNTS and subscribes,
 * replacing any earlier subscription. onCleared disposes the current subscription.
 */
package app.wallet.validation;

import app.analytics.ResponseMappers;

import app.items.ItemsRequest;

import app.logging.LoggerFactory;

import app.lookup.SwitchConsumer;

import app.model.Item;
import app.model.PaymentMethod;

import app.services.ServiceActor;

import app.tracking.LogErrorConsumer;

import com.lanviren.core.log.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ItemsPresenter<TActor extends ServiceActor<?>> {
    public final Logger logger;
    public boolean isEnabled;
    public boolean isVisible;
    public boolean isBusy;
    public boolean isSelected;
    public boolean isEmpty;
    public boolean isDirty;
    public boolean isFinished;
    public final List<Item> items;
    public final TActor actor;
    public Map<String, PaymentMethod> amounts;
    public boolean refreshing;
    public Disposable subscription;

    /**
     * All flags start false. items may be null, in which case loadItems does nothing.
     */
    public ItemsPresenter(List<Item> items, TActor actor) {
        this.logger = LoggerFactory.getLogger(getClass());
        this.isEnabled = false;
        this.isVisible = false;
        this.isBusy = false;
        this.isSelected = false;
        this.isEmpty = false;
        this.isDirty = false;
        this.isFinished = false;
        this.items = items;
        this.actor = actor;
    }

    public void loadItems() {
        if (this.items != null) {
            TActor tactor = this.actor;
            Objects.requireNonNull(tactor);
            ItemsRequest body = new ItemsRequest();
            body.items = this.items;
            // doFinally runs this request's own ItemsCallback(this, 0) after a value, an error, an
            // empty completion or a dispose. So disposing an older request below also fires that
            // request's callback.
            Maybe request = tactor.send(body).map(ResponseMappers.AMOUNTS).doFinally(new ItemsCallback(this, 0));
            // A request still pending is disposed of first, so only the latest one delivers.
            if (this.subscription != null) {
                this.subscription.dispose();
            }
            // Maybe.subscribe with three handlers: SwitchConsumer receives a value,
            // LogErrorConsumer an error, and ItemsCallback(this, 1) runs on completion without a
            // value.
            this.subscription = request.subscribe(new SwitchConsumer(this), new LogErrorConsumer(this.logger, 9),
                    new ItemsCallback(this, 1));
        }
    }

    /**
     * Disposing a pending request here still runs its doFinally callback.
     */
    public void onCleared() {
        if (this.subscription != null) {
            this.subscription.dispose();
        }
    }
}
