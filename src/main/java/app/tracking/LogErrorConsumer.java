package app.tracking;

import com.lanviren.core.log.Logger;

import io.reactivex.functions.Consumer;

/**
 * Logs a stream's error as an error of the logger, with the number of the place it came from.
 */
public final class LogErrorConsumer implements Consumer<Throwable> {
    public final Logger logger;
    public final int tag;

    /**
     * The tag is only appended to the message, so "stream error 7" names tag 7, and the error is
     * passed along beside it.
     */
    public LogErrorConsumer(Logger logger, int tag) {
        this.logger = logger;
        this.tag = tag;
    }

    @Override
    public void accept(Throwable error) {
        logger.error(error, "stream error " + tag);
    }
}
