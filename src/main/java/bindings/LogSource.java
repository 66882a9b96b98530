package bindings;

import javax.inject.Provider;
import clients.LogSink;

/**
 * Factory of the log sink; its shared instance is Holder.instance.
 */
public final class LogSource implements Provider<LogSink> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        public static final LogSource instance = new LogSource();
    }

    @Override
    public LogSink get() {
        // A new sink per call; only this factory itself is shared.
        return new LogSink();
    }
}
