package app.tracking;

import com.lanviren.core.log.Logger;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed request to the owner's logger and lets the stream go on; {@code kind} names the
 * request in the message.
 */
public final class LoggingConsumer implements Consumer<Throwable> {
    public final Logger logger;
    public final int kind;

    /**
     * The kind is only appended to the message; kind 4 logs "Request 4 failed" with the error.
     */
    public LoggingConsumer(Logger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        logger.error(error, "Request " + kind + " failed");
    }
}
