package analytics;

import com.lanviren.core.log.Logger;

import io.reactivex.functions.Consumer;

/**
 * Logs a stream's error with the number of the place it came from.
 */
public final class LogConsumer implements Consumer<Throwable> {
    public final Logger logger;
    public final int code;

    public LogConsumer(Logger logger, int code) {
        this.logger = logger;
        this.code = code;
    }

    @Override
    public void accept(Throwable error) {
        // The code names the subscription that failed: code 7 logs "Error 7".
        logger.error(error, "Error " + code);
    }
}
