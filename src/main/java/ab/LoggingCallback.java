package ab;

import com.lanviren.core.log.Logger;

import io.reactivex.functions.Consumer;

/**
 * Logs the error of a background task to the logger; the kind names the task in the message.
 */
public final class LoggingCallback implements Consumer<Throwable> {
    public final Logger logger;
    public final int kind;

    public LoggingCallback(Logger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // The kind only labels the message; every kind logs the same way, with the error attached.
        logger.error(error, "Background task " + kind + " failed.");
    }
}
