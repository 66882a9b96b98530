/*
 * Holds the work for several deferred reactive sources. Each constructor fixes kind and stores its
 * three inputs in target, argument and extra. call runs when the deferred source is subscribed,
 * casts the fields back and does that kind's work: remote place details with cache write-back,
 * storing an error-log message under a comma-separated key index, acknowledging and dispatching an
 * envelope of messages, phone sign-in, place lookup by id, or nearby routes with logged,
 * suppressed errors. What each field holds differs per kind, so constructors and cases must stay
 * in step.
 */
package app.repository;

import acks.Acknowledger;

import com.google.firebase.auth.PhoneAuthCredential;

import com.lanviren.core.log.Logger;

import common.Pair;
import common.SaveNearbyRoutes;

import dispatch.MessageHandlerTask;

import domain.Acknowledgement;
import domain.Envelope;
import domain.Location;
import domain.PlaceSuggestion;
import model.RouteItem;

import errorlog.ErrorLogStore;
import errorlog.LogKeyRegistry;

import geo.RouteRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.tracking.LoggingConsumer;

import mappers.PlaceDetailsMapper;
import mappers.SignInResultMapper;

import messaging.LastIdStored;
import messaging.MessageCallback;
import messaging.MessageProcessor;
import messaging.MessageTask;
import messaging.StoreLastId;

import com.google.android.gms.common.internal.PendingResultUtil;

import placesapi.PlaceBufferConverter;
import placesapi.PlacesApiHolder;

import placescalls.GetPlaceByIdCall;

import protocol.Message;

import rxtasks.TaskAdapters;

import services.GooglePlacesService;
import services.PhoneAuthService;

import transport.Connection;

/**
 * Shared deferred task whose work is selected by {@code kind}.
 */
public final class TaskCallable implements Callable {
    /**
     * Set only by the constructors. Kind 5, from the route constructor, has no case of its own and
     * is handled by default.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final ItemRepository repository = (ItemRepository) this.target;
                final PlaceSuggestion item = (PlaceSuggestion) this.argument;
                final String key = (String) this.extra;
                // On success TaskConsumer kind 0 writes the details to the repository cache under
                // the suggestion's id.
                return repository.remoteSource.details(item, key).doOnSuccess(new TaskConsumer(repository, item));
            }
            case 1: {
                final ErrorLogStore registry = (ErrorLogStore) this.target;
                final String key = (String) this.extra;
                final String message = (String) this.argument;
                // A null key falls back to the current time in milliseconds, truncated to int, as
                // the hash.
                final Integer hash = key != null ? key.hashCode() : (int) System.currentTimeMillis();
                final String logKey;
                // A hash already in the registry means this key was logged before. The old entry
                // is then dropped from storage, from the key list and from the ErrorLogKeys index,
                // and a freshly created key takes its place.
                if (Boolean.valueOf(((LogKeyRegistry) registry.keyRegistry).entries.containsKey(hash))) {
                    // Replace the earlier entry stored for the same hash.
                    final LogKeyRegistry map = (LogKeyRegistry) registry.keyRegistry;
                    String oldKey;
                    if (map.entries.containsKey(hash)) {
                        oldKey = map.entries.get(hash).key;
                    } else {
                        LogKeyRegistry.logger.warn("HashCode=" + hash + " not found in logHashMap.");
                        oldKey = null;
                    }
                    logKey = ((LogKeyRegistry) registry.keyRegistry).createKey(hash);
                    registry.storage.remove(oldKey);
                    registry.storage.put(logKey, message);
                    registry.keys.remove(oldKey);
                    registry.keys.add(logKey);
                    final String existingKeys = registry.storage.get("ErrorLogKeys");
                    final String keys;
                    if (existingKeys != null) {
                        // The index is a comma-joined key list. For an index "a,b" with old key
                        // "a" and new key "c", the rebuilt value is "b,c", because the new key
                        // goes to the end.
                        final ArrayList keyList = new ArrayList<>(Arrays.asList(existingKeys.split(",")));
                        keyList.remove(oldKey);
                        keyList.add(logKey);
                        keys = String.join(",", keyList);
                    } else {
                        keys = logKey;
                    }
                    registry.storage.put("ErrorLogKeys", keys);
                } else {
                    logKey = ((LogKeyRegistry) registry.keyRegistry).createKey(hash);
                    registry.storage.put(logKey, message);
                    registry.keys.add(logKey);
                    final String existingKeys = registry.storage.get("ErrorLogKeys");
                    // With no index yet, the new key alone starts it; otherwise it is appended
                    // after a comma.
                    final String keys = existingKeys != null ? existingKeys + "," + logKey : logKey;
                    registry.storage.put("ErrorLogKeys", keys);
                }
                // The Single emits the key the message was stored under.
                return Single.just(logKey);
            }
            case 2: {
                final MessageProcessor processor = (MessageProcessor) this.target;
                final Envelope envelope = (Envelope) this.argument;
                final Connection connection = (Connection) this.extra;
                List messages = envelope.messages;
                io.reactivex.Completable result;
                // A null message list completes at once, without acknowledging or touching
                // progress.
                if (messages == null) {
                    processor.logger.warn("Null messages are received in the envelope: " + envelope + " from connection " + connection);
                    result = io.reactivex.Completable.complete();
                } else {
                    final long firstId = envelope.firstId;
                    // Ids in an envelope run consecutively from firstId. Five messages from id 10
                    // cover 10 to 14, and 14 is acknowledged before any message is handled.
                    final long lastId = messages.size() + firstId - 1;
                    connection.send(new Acknowledgement(lastId));
                    final Long processed = processor.progress.lastProcessedId;
                    result = io.reactivex.Completable.complete();
                    // Progress only moves forward. The returned Completable persists the new last
                    // id, and an envelope ending at or below the stored id persists nothing.
                    if (processed == null || processed < lastId) {
                        processor.progress.lastProcessedId = lastId;
                        result = processor.persist(new StoreLastId(lastId), new LastIdStored(lastId, 0));
                    }
                    // A first id beyond processed + 1 means ids were missed; this is logged as an
                    // error and the envelope is still handled.
                    if (processed != null && firstId > processed + 1) {
                        processor.logger.error(new RuntimeException("Expected next envelope with id=" + (processed + 1) + " but received with id=" + firstId));
                    }
                    int skipped;
                    if (processed != null && firstId <= processed) {
                        // Messages up to the last processed id were handled before.
                        skipped = (int) (processed - firstId + 1);
                        processor.logger.info("Messages ##" + firstId + "-" + (skipped + firstId - 1) +
                                " are skipped because they have been already processed, last processed message id=" + processed);
                        // With last processed id 12 and an envelope covering 10 to 14, skipped is
                        // 3 and only messages 13 and 14 remain. When skipped exceeds the list
                        // size, nothing remains.
                        if (skipped <= messages.size()) {
                            messages = messages.subList(skipped, messages.size());
                        } else {
                            messages = new ArrayList<>();
                        }
                    } else {
                        skipped = 0;
                    }
                    final ArrayList pending = new ArrayList<>(messages.size());
                    for (int index = 0; index < messages.size(); index++) {
                        final Message message = (Message) messages.get(index);
                        if (message != null) {
                            // The id comes from the position in the envelope, so dropping a null
                            // message does not shift the ids of the messages after it.
                            final Long messageId = skipped + firstId + index;
                            pending.add(new Pair(messageId, message));
                        } else {
                            processor.logger.warn("A null message is received in the envelope: " + envelope + " from connection " + connection);
                        }
                    }
                    // Messages are submitted to the executor in order and handled there. The
                    // returned Completable covers only the persisted progress.
                    for (Pair pair : (ArrayList<Pair>) pending) {
                        final long messageId = (Long) pair.first;
                        final Message message = (Message) pair.second;
                        final boolean flag = envelope.acknowledge;
                        // Messages whose getId() is 4 go through MessageTask without an
                        // Acknowledger. All others get one bound to the connection and message id
                        // when the envelope asks for acknowledgement, and null otherwise.
                        if (message.getId() == 4) {
                            processor.executor.submit(new MessageTask(message, 0), new MessageCallback(message, messageId, flag, 0));
                            continue;
                        }
                        final Acknowledger session = flag ? new Acknowledger(connection, messageId) : null;
                        processor.executor.submit(new MessageHandlerTask(message, session), new MessageCallback(message, messageId, flag, 1));
                    }
                }
                return result;
            }
            case 3: {
                final String verificationId = (String) this.extra;
                final String code = (String) this.target;
                final PhoneAuthService service = (PhoneAuthService) this.argument;
                // Firebase builds the credential from the verification id and the code. Sign-in
                // starts when the deferred source is subscribed, and SignInResultMapper maps its
                // outcome using the service.
                final PhoneAuthCredential credential = com.google.firebase.auth.PhoneAuthProvider.getCredential(verificationId, code);
                return TaskAdapters.wrap(service.auth.signInWithCredential(credential)).map(new SignInResultMapper(service));
            }
            case 4: {
                final GooglePlacesService service = (GooglePlacesService) this.target;
                final String placeId = (String) this.extra;
                final RouteItem item = (RouteItem) this.argument;
                final com.google.android.gms.common.api.GoogleApi<?> client = service.client;
                final String[] ids = {placeId};
                final com.google.android.gms.common.api.GoogleApiClient apiClient = client.asGoogleApiClient();
                // The single id must be non-null and non-empty before any request.
                // Preconditions.checkArgument throws IllegalArgumentException with the given
                // message otherwise.
                for (int i = 0; i < 1; i++) {
                    final String id = ids[i];
                    com.google.android.gms.common.internal.Preconditions.checkArgument(id != null, "placeId == null");
                    com.google.android.gms.common.internal.Preconditions.checkArgument(!id.isEmpty(), "placeId is empty");
                }
                // The lookup is queued on the API client, its pending result is turned into a Task
                // through PlaceBufferConverter, and the result is mapped together with the route
                // item by PlaceDetailsMapper.
                return TaskAdapters.wrap(PendingResultUtil.toTask(apiClient.enqueue(new GetPlaceByIdCall(PlacesApiHolder.API, apiClient, ids)), new PlaceBufferConverter())).map(new PlaceDetailsMapper(service, item)).toSingle();
            }
            default: {
                final RouteRepository repository = (RouteRepository) this.target;
                final Location location = (Location) this.argument;
                final Float radius = (Float) this.extra;
                // Errors are logged and become an empty result; a found list is saved by
                // SaveNearbyRoutes for the same location and radius.
                final io.reactivex.Maybe<List<RouteItem>> routes = repository.routeSource.findNearby(location, radius);
                final Logger logger = repository.logger;
                return routes.doOnError(new LoggingConsumer(logger, 1)).onErrorComplete().doOnSuccess(new SaveNearbyRoutes(repository, location, radius));
            }
        }
    }

    public TaskCallable(RouteRepository repository, Location location, Float radius) {
        this.kind = 5;
        this.target = repository;
        this.argument = location;
        this.extra = radius;
    }

    public TaskCallable(ErrorLogStore registry, String key, String message) {
        this.kind = 1;
        this.target = registry;
        this.extra = key;
        this.argument = message;
    }

    public TaskCallable(MessageProcessor processor, Envelope envelope, Connection connection) {
        this.kind = 2;
        this.target = processor;
        this.argument = envelope;
        this.extra = connection;
    }

    public TaskCallable(GooglePlacesService service, String placeId, RouteItem item) {
        this.kind = 4;
        this.target = service;
        this.extra = placeId;
        this.argument = item;
    }

    /**
     * This kind keeps the code in target and the service in argument, the reverse of how most
     * kinds use those fields.
     */
    public TaskCallable(String verificationId, String code, PhoneAuthService service) {
        this.kind = 3;
        this.extra = verificationId;
        this.target = code;
        this.argument = service;
    }

    public TaskCallable(ItemRepository repository, PlaceSuggestion item, String key) {
        this.kind = 0;
        this.target = repository;
        this.argument = item;
        this.extra = key;
    }
}
