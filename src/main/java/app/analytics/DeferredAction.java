/*
 * Packs a deferred state change into an RxJava Action. Each constructor records an integer kind
 * with a target object and an argument; run later switches on that kind, casts both objects back
 * and applies the change. The branches touch in-app message callbacks and metrics, caches,
 * disposable bookkeeping, stored notification records, state machines, map controllers, and the
 * radar item, marker and zone registries. Construction has no side effects: every effect happens
 * inside run, and because the fields never change, calling run again repeats the same effect.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import android.preference.PreferenceManager;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import cache.CacheManager;
import changes.Change;
import config.Configuration;
import data.DataListener;
import dispatch.DismissCallback;
import app.errors.Errors;
import app.pickup.OrderViewModel;
import eta.DriversEtaState;
import eta.EtaState;
import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.DisposableHelper;
import items.RadarItem;
import json.JsonException;
import json.JsonObject;
import logging.DisplayEventTask;
import mapview.CameraController;
import mapview.MapController;
import mapview.MarkerController;
import markers.MarkerEntry;
import markers.MarkerPosition;
import markers.ZoneMarker;
import messages.InAppMessage;
import messages.MessageAction;
import overlay.OverlayController;
import radar.RadarItems;
import radar.RadarMarkers;
import radar.RadarPositions;
import radar.UpdateQueue;
import reactive.DisposableTracker;
import region.RegionInfoState;
import registry.ListenerRegistry;
import snapshots.OrderSnapshot;
import states.FlowState;
import states.StateMachine;
import storage.PermanentStorageUtils;
import storage.ValueReader;
import tracking.SnapshotTracker;
import updates.Update;
import zones.ZoneRegistry;

import proto.ItemUpdate;

import model.Attribute;
import model.ItemId;
import model.ItemState;
import model.Zone;

/**
 * A deferred operation stores its target and argument, and run executes it later. The constructor
 * fixes the kind, and the kind decides how target and argument are cast. Any kind from 28 up
 * reaches the default ZoneRegistry branch.
 */
public final class DeferredAction implements Action {
    /**
     * Selects the branch in run. Only the constructors set it, and each one pairs a kind with
     * matching target and argument types, so the casts in run line up.
     */
    public final int kind;
    /**
     * Held as Object so that one class can carry every kind. run casts it back to the type its
     * constructor took.
     */
    public final Object target;
    /**
     * The value applied to the target. Its type depends on kind in the same way as the target's.
     */
    public final Object argument;

    public DeferredAction(ConfigurationHolder target, Configuration argument) {
        kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(InAppDisplayCallbacks target, MessageAction argument) {
        kind = 1;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kinds 2 and 3 do not follow constructor order: an InAppMessagingDismissType is a dismiss
     * (kind 3), and an InAppMessagingErrorReason is a display error (kind 2).
     */
    public DeferredAction(InAppDisplayCallbacks target, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType argument) {
        kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(InAppDisplayCallbacks target, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason argument) {
        kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(MaybeCache target, CacheItem argument) {
        kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(CacheManager target, String argument) {
        kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(ListenerRegistry target, DataListener argument) {
        kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(DisposableTracker target, AtomicReference argument) {
        kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(Disposable target, Action argument) {
        kind = 8;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(Context target, String argument) {
        kind = 9;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(FlowState target, String argument) {
        kind = 10;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(OrderViewModel target, Runnable argument) {
        kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(EtaState target, String argument) {
        kind = 12;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(DriversEtaState target, Throwable argument) {
        kind = 13;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RegionInfoState target, Throwable argument) {
        kind = 14;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(SnapshotTracker target, OrderSnapshot argument) {
        kind = 15;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(MapController target, Runnable argument) {
        kind = 16;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(MarkerController target, Runnable argument) {
        kind = 17;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(CameraController target, Runnable argument) {
        kind = 18;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(OverlayController target, Runnable argument) {
        kind = 19;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RadarPositions target, MarkerPosition argument) {
        kind = 20;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RadarPositions target, ItemId argument) {
        kind = 21;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(UpdateQueue target, Update argument) {
        kind = 22;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RadarItems target, List argument) {
        kind = 23;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RadarItems target, Change argument) {
        kind = 24;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RadarItems target, ItemId argument) {
        kind = 25;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(RadarMarkers target, ItemUpdate argument) {
        kind = 26;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(ZoneRegistry target, List argument) {
        kind = 27;
        this.target = target;
        this.argument = argument;
    }

    public DeferredAction(ZoneRegistry target, ZoneMarker argument) {
        kind = 28;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Performs the recorded change. Exceptions from the called methods, and the RuntimeException
     * of kind 9, pass straight out to whoever runs the action.
     */
    @Override
    public void run() throws Exception {
        switch (kind) {
            case 0: {
                ((ConfigurationHolder) target).configuration = (Configuration) argument;
                break;
            }
            case 1: {
                final InAppDisplayCallbacks callbacks = (InAppDisplayCallbacks) target;
                final MessageAction action = (MessageAction) argument;
                final MetricsLogger logger = callbacks.metricsLogger;
                final InAppMessage message = callbacks.message;
                // Test messages are not reported
                if (!message.campaign.testMessage) {
                    logger.installations.getId().addOnSuccessListener(new MetricsLoggerTask(logger, message, 0));
                    logger.logEvent(message, "fiam_action", true);
                }
                // Each registered click listener gets its own ListenerCallback task on the shared
                // executor, so run returns without waiting for the listeners.
                for (ListenerManager.ClickListenerEntry entry : logger.listenerManager.clickListeners.values()) {
                    final ThreadPoolExecutor executor = ListenerManager.CALLBACK_EXECUTOR;
                    executor.execute(new ListenerCallback(entry, message, action));
                }
                break;
            }
            case 2: {
                final InAppDisplayCallbacks callbacks = (InAppDisplayCallbacks) target;
                final FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason reason =
                        (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) argument;
                final MetricsLogger logger = callbacks.metricsLogger;
                final InAppMessage message = callbacks.message;
                // Unlike the action and dismiss branches, a display error makes no logEvent call;
                // it only adds the DisplayEventTask once the installation ID arrives.
                if (!message.campaign.testMessage) {
                    logger.installations.getId().addOnSuccessListener(new DisplayEventTask(logger, message, reason));
                }
                for (ListenerManager.ErrorListenerEntry entry : logger.listenerManager.errorListeners.values()) {
                    final ThreadPoolExecutor executor = ListenerManager.CALLBACK_EXECUTOR;
                    executor.execute(new ListenerCallback(entry, message, reason));
                }
                break;
            }
            case 3: {
                final InAppDisplayCallbacks callbacks = (InAppDisplayCallbacks) target;
                final FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType dismissType =
                        (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) argument;
                final MetricsLogger logger = callbacks.metricsLogger;
                final InAppMessage message = callbacks.message;
                if (!message.campaign.testMessage) {
                    logger.installations.getId().addOnSuccessListener(new DisplayEventTask(logger, message, dismissType));
                    logger.logEvent(message, "fiam_dismiss", false);
                }
                // Dismiss listeners get a DismissCallback with the message only; the dismiss type
                // is passed to the DisplayEventTask but not to listeners.
                for (ListenerManager.DismissListenerEntry entry : logger.listenerManager.dismissListeners.values()) {
                    final ThreadPoolExecutor executor = ListenerManager.CALLBACK_EXECUTOR;
                    executor.execute(new DismissCallback(entry, message));
                }
                break;
            }
            case 4: {
                final MaybeCache cache = (MaybeCache) target;
                final CacheItem item = (CacheItem) argument;
                // A null item throws NullPointerException with this message before the assignment,
                // so the previous cached value stays in place.
                Objects.requireNonNull(item, "item is null");
                // After this the cache holds a Maybe that emits this item.
                cache.cached = Maybe.just(item);
                break;
            }
            case 5: {
                final CacheManager manager = (CacheManager) target;
                final String key = (String) argument;
                // The store entry is deleted and the key leaves the pending set before refresh is
                // called with the same key.
                manager.store.delete(key);
                manager.pending.remove(key);
                manager.refresh(key);
                break;
            }
            case 6: {
                ((ListenerRegistry) target).listeners.remove((DataListener) argument);
                break;
            }
            case 7: {
                final DisposableTracker tracker = (DisposableTracker) target;
                final AtomicReference reference = (AtomicReference) argument;
                // DISPOSED is the marker value that RxJava's DisposableHelper uses for a reference
                // that has been disposed.
                final DisposableHelper disposed = DisposableHelper.DISPOSED;
                // getAndSet marks the reference disposed and returns its old content in one atomic
                // step, so two concurrent runs cannot both see the same previous disposable.
                final Disposable previous =
                        (Disposable) reference.getAndSet(disposed);
                // Null means nothing was ever stored, and DISPOSED means an earlier run already
                // handled this reference; in both cases there is nothing to remove from the
                // tracker, so a second run deletes nothing.
                if (previous != null && previous != disposed) {
                    tracker.disposables.delete(previous);
                }
                break;
            }
            case 8: {
                ((Disposable) target).dispose();
                ((Action) argument).run();
                break;
            }
            case 9: {
                final Context context = (Context) target;
                final String notificationKey = (String) argument;
                // The cleared-notification records live in the app's default SharedPreferences
                // under the key "cleared_notifications" as one JSON object string.
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                final ValueReader reader = ValueReader.DEFAULT;
                // Rebuilt on every run from the stored string; when nothing is stored it stays
                // empty and the check below passes.
                final HashMap cleared = new HashMap<>();
                try {
                    final String stored = preferences.getString("cleared_notifications", null);
                    if (stored != null) {
                        final JsonObject json = new JsonObject(stored);
                        // Each JSON key is copied along with the value that ValueReader.DEFAULT
                        // reads for it, so the map mirrors the stored object.
                        for (Map.Entry entry : json.values.entrySet()) {
                            cleared.put((String) entry.getKey(), reader.apply(json, (String) entry.getKey()));
                        }
                    }
                } catch (JsonException e) {
                    PermanentStorageUtils.logger.warn(e,
                            "PermanentStorageUtils getStringsMap(storage, cleared_notifications): JSONException");
                }
                // Fails when the notification was already cleared before
                final Long clearedAt = (Long) cleared.get(notificationKey);
                // The stored value is treated as a millisecond timestamp. For example, clearedAt
                // 12,500 ms before now gives 12500 / 1000 = 12 seconds, because integer division
                // drops the remainder.
                if (clearedAt != null) {
                    throw new RuntimeException("Received already cancelled notification. It was canceled "
                            + (System.currentTimeMillis() - clearedAt.longValue()) / 1000L + " seconds ago");
                }
                break;
            }
            case 10: {
                ((FlowState) target).setState((String) argument);
                break;
            }
            case 11: {
                ((OrderViewModel) target).pendingRunnable = null;
                ((Runnable) argument).run();
                break;
            }
            case 12: {
                ((EtaState) target).setState((String) argument);
                break;
            }
            case 13: {
                ((DriversEtaState) target)
                        .setState((Throwable) argument == DriversEtaState.NO_DRIVERS_ERROR
                                ? "STATE_ETA_WITH_DRIVERS_FAILED_NO_DRIVERS_FOR_INSTANT_ORDER"
                                : "STATE_ETA_WITH_DRIVERS_FAILED");
                break;
            }
            case 14: {
                final StateMachine machine = (RegionInfoState) target;
                final Throwable error = (Throwable) argument;
                // An IGNORED error sets the state to null instead of a failure state, so no failure
                // is shown.
                machine.setState(error != Errors.IGNORED ? "STATE_REGION_INFO_FAILED" : null);
                break;
            }
            case 15: {
                final SnapshotTracker tracker = (SnapshotTracker) target;
                // The snapshot is stored first and then stamped with the tracker's own clock, so
                // lastUpdate records when this action ran, not when the snapshot was made.
                tracker.lastSnapshot = (OrderSnapshot) argument;
                tracker.lastUpdate = tracker.clock.now();
                break;
            }
            case 16: {
                ((MapController) target).pendingAction = null;
                ((Runnable) argument).run();
                break;
            }
            case 17: {
                ((MarkerController) target).pendingAction = null;
                ((Runnable) argument).run();
                break;
            }
            case 18: {
                ((CameraController) target).pendingAction = null;
                ((Runnable) argument).run();
                break;
            }
            case 19: {
                ((OverlayController) target).pendingAction = null;
                ((Runnable) argument).run();
                break;
            }
            case 20: {
                final RadarPositions radar = (RadarPositions) target;
                final MarkerPosition position = (MarkerPosition) argument;
                // Keyed by the position's own id, so a second position for the same id replaces
                // the first.
                radar.positions.put(position.id, position);
                // Listeners are told about the change after the map is updated.
                radar.notifyChanged();
                break;
            }
            case 21: {
                final RadarPositions radar = (RadarPositions) target;
                // notifyChanged is called even when the id had no position and nothing was
                // removed.
                radar.positions.remove((ItemId) argument);
                radar.notifyChanged();
                break;
            }
            case 22: {
                final UpdateQueue queue = (UpdateQueue) target;
                final Update update = (Update) argument;
                final int id = update.id;
                // latestId only moves forward. For example, updates 5 then 3 leave latestId at 5,
                // but update 3 is still stored and flushed.
                if (id > queue.latestId) {
                    queue.latestId = id;
                }
                // An update whose id is already present replaces the earlier one.
                queue.updates.put(id, update);
                queue.flush();
                break;
            }
            case 23: {
                final RadarItems radarItems = (RadarItems) target;
                // Adds or replaces items by id. Items that are missing from the list stay in the
                // map, and this branch emits no change event.
                for (RadarItem item : (List<RadarItem>) argument) {
                    radarItems.items.put(item.id, item);
                }
                break;
            }
            case 24: {
                final RadarItems radarItems = (RadarItems) target;
                final Change change = (Change) argument;
                final RadarItem item = radarItems.items.get(change.id);
                // A change for an id that is not in the map is silently dropped. change.value must
                // be an ItemState or the cast throws.
                if (item != null) {
                    item.state = (ItemState) change.value;
                    // The item is changed in place and then emitted, so subscribers receive the
                    // same object that the map holds.
                    radarItems.changes.onNext(item);
                }
                break;
            }
            case 25: {
                final RadarItems radarItems = (RadarItems) target;
                final ItemId itemId = (ItemId) argument;
                // Removing an id that is absent does not throw; it is reported to errorHandler,
                // and no removal event is emitted.
                if (radarItems.items.remove(itemId) != null) {
                    radarItems.removals.onNext(itemId);
                } else {
                    radarItems.errorHandler.report(new RuntimeException("Dispose for absent radar item."));
                }
                break;
            }
            case 26: {
                final RadarMarkers radarMarkers = (RadarMarkers) target;
                final ItemUpdate update = (ItemUpdate) argument;
                final ItemId itemId = update.itemId;
                // The marker position is built from the update on every call, whether the entry is
                // new or already exists.
                final MarkerPosition position = new MarkerPosition(update.markerId, update.markerData);
                final MarkerEntry entry = radarMarkers.markers.get(itemId);
                // A new entry takes update.attributes exactly as they are, even when null; an
                // existing entry gets an empty list in place of null.
                if (entry == null) {
                    final MarkerEntry created = new MarkerEntry(itemId, position, update.attributes);
                    radarMarkers.markers.put(itemId, created);
                } else {
                    final List<Attribute> attributes = update.attributes;
                    entry.attributes = attributes == null ? Collections.emptyList() : attributes;
                    entry.position = position;
                }
                // Every update emits the full collection of marker entries, not just the one that
                // changed.
                radarMarkers.updates.onNext(radarMarkers.markers.values());
                break;
            }
            case 27: {
                final ZoneRegistry registry = (ZoneRegistry) target;
                // A full replace: zones that are not in the new list are dropped. With duplicate
                // zone ids in the list, the later zone wins. This branch does not call refresh.
                registry.zones.clear();
                for (Zone zone : (List<Zone>) argument) {
                    registry.zones.put(zone.id, new ZoneMarker(zone));
                }
                break;
            }
            default: {
                final ZoneRegistry registry = (ZoneRegistry) target;
                final ZoneMarker marker = (ZoneMarker) argument;
                // Markers are matched by the id of their zone.
                final ZoneMarker existing = registry.zones.get(marker.zone.id);
                if (existing != null) {
                    // An existing marker is updated in place with the new state, so the passed
                    // marker object is discarded; it is stored only when no marker exists for that
                    // zone.
                    existing.update(marker.state);
                } else {
                    registry.zones.put(marker.zone.id, marker);
                }
                // refresh runs after both the update and the insert.
                registry.refresh();
                break;
            }
        }
    }
}
