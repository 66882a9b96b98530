package com.lanviren.core.log;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import messages.LogMessage;

/**
 * The app's logging interface: one method per level and argument shape. The app's loggers come
 * from app.logging.LoggerFactory and extend app.logging.BaseLogger.
 */
public interface Logger {

    /**
     * The isEnabled checks let callers skip building costly messages for levels that are off.
     */
    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    void trace(String msg);

    /**
     * The consumer fills in a LogMessage. An implementation can skip calling it when the level is
     * off.
     */
    void trace(Consumer<LogMessage> f);

    void trace(String msg, Supplier<List<?>> o);

    void debug(String msg);

    void debug(Throwable t);

    void debug(Throwable t, String msg);

    void info(String msg);

    void info(Throwable t);

    void info(Throwable t, String msg);

    void info(Consumer<LogMessage> f);

    void warn(String msg);

    void warn(String msg, Object... e);

    void warn(Throwable t);

    void warn(Throwable t, String msg);

    void warn(Throwable t, String msg, Object... e);

    void error(String msg);

    void error(Throwable e);

    void error(Throwable t, String msg);

    void error(Throwable t, String msg, Supplier<List<?>> o);

    /**
     * Reports an error that should not happen; the same as {@link #error(Throwable)}.
     */
    default void report(Throwable e) {
        // Every implementer gets this default. Override it to send these reports somewhere other
        // than error.
        error(e);
    }
}
