package messaging;

import com.lanviren.core.log.Logger;

import io.reactivex.Completable;

/**
 * Processes the realtime messages the server sends: remembers the last processed id, persists it
 * and hands each message to the executor.
 */
public final class MessageProcessor {
    public final Logger logger;
    public final Progress progress = new Progress();
    public final Executor executor;
    public final Persistence persistence;

    public MessageProcessor(Logger logger, Executor executor, Persistence persistence) {
        this.logger = logger;
        this.executor = executor;
        this.persistence = persistence;
    }

    /** Saves the last id, then tells that it was saved. */
    public Completable persist(StoreLastId store, LastIdStored stored) {
        // Delegates to the persistence as it is; when the id is saved and when the stored callback
        // runs are both up to the persistence.
        return persistence.save(store, stored);
    }

    /** How far processing got. */
    public static final class Progress {
        /**
         * Boxed, so it starts as null until something sets it.
         */
        public Long lastProcessedId;
    }

    /** Runs message tasks and tells their callbacks. */
    public interface Executor {
        void submit(Runnable task, MessageCallback callback);
    }

    /** Keeps the last processed id. */
    public interface Persistence {
        Completable save(StoreLastId store, LastIdStored stored);
    }
}
