/*
 * Implements Logger's level methods by funnelling each call into dispatch, which calls the
 * subclass's write with the level, the tag, the joined parameters, a message builder and the
 * throwable. Messages travel as a Consumer of LogMessage: plain text, a format with arguments, or
 * a lazily supplied list. If write throws, the failure is printed and reported once more at ERROR,
 * and a second failure is dropped.
 */
package app.logging;

import actions.SharedActions;
import actions.TextConsumer;

import com.lanviren.core.log.Logger;

import java.util.function.Consumer;
import java.util.function.Supplier;

import java.util.List;

import levels.LogLevel;

import messages.LogMessage;

import wiring.LazyMessage;

public abstract class BaseLogger implements Logger {

    /**
     * text is null for calls that carry only a throwable.
     */
    public abstract void write(LogLevel level, String tag, String params, Consumer<LogMessage> text, Throwable t);

    /**
     * Used only by the is*Enabled methods; dispatch does not check it, so any level filtering is
     * left to write.
     */
    public abstract boolean isLevelEnabled(LogLevel level);

    @Override
    public final boolean isTraceEnabled() {
        return isLevelEnabled(LogLevel.TRACE);
    }

    @Override
    public final boolean isDebugEnabled() {
        return isLevelEnabled(LogLevel.DEBUG);
    }

    @Override
    public final boolean isInfoEnabled() {
        return isLevelEnabled(LogLevel.INFO);
    }

    @Override
    public final boolean isWarnEnabled() {
        return isLevelEnabled(LogLevel.WARNING);
    }

    @Override
    public final boolean isErrorEnabled() {
        return isLevelEnabled(LogLevel.ERROR);
    }

    @Override
    public final void warn(String msg) {
        logMessage(LogLevel.WARNING, null, msg);
    }

    @Override
    public final void trace(String msg) {
        logMessage(LogLevel.TRACE, null, msg);
    }

    @Override
    public final void info(String msg) {
        logMessage(LogLevel.INFO, null, msg);
    }

    @Override
    public final void debug(String msg) {
        logMessage(LogLevel.DEBUG, null, msg);
    }

    @Override
    public final void error(String msg) {
        logMessage(LogLevel.ERROR, null, msg);
    }

    @Override
    public final void warn(Throwable t, String msg, Object... e) {
        dispatch(LogLevel.WARNING, t, new FormattedMessage(msg, e, 0));
    }

    @Override
    public final void warn(Throwable t) {
        // No message builder is passed; only the throwable is logged.
        dispatch(LogLevel.WARNING, t, null);
    }

    @Override
    public final void warn(Throwable t, String msg) {
        logMessage(LogLevel.WARNING, t, msg);
    }

    @Override
    public final void info(Throwable t, String msg) {
        logMessage(LogLevel.INFO, t, msg);
    }

    @Override
    public final void warn(String msg, Object... e) {
        dispatch(LogLevel.WARNING, null, new FormattedMessage(msg, e, 0));
    }

    @Override
    public final void info(Throwable t) {
        dispatch(LogLevel.INFO, t, null);
    }

    @Override
    public final void debug(Throwable t, String msg) {
        logMessage(LogLevel.DEBUG, t, msg);
    }

    @Override
    public final void error(Throwable t, String msg) {
        logMessage(LogLevel.ERROR, t, msg);
    }

    @Override
    public final void error(Throwable e) {
        dispatch(LogLevel.ERROR, e, null);
    }

    @Override
    public void info(Consumer<LogMessage> f) {
        dispatch(LogLevel.INFO, null, f);
    }

    @Override
    public void trace(Consumer<LogMessage> f) {
        dispatch(LogLevel.TRACE, null, f);
    }

    @Override
    public void trace(String msg, Supplier<List<?>> o) {
        // The supplier is handed to LazyMessage, not called here.
        dispatch(LogLevel.TRACE, null, new LazyMessage(msg, o));
    }

    @Override
    public final void debug(Throwable e) {
        dispatch(LogLevel.DEBUG, e, null);
    }

    @Override
    public void error(Throwable t, String msg, Supplier<List<?>> o) {
        dispatch(LogLevel.ERROR, t, new LazyMessage(msg, o));
    }

    /**
     * A null message becomes a null builder, so warn(t, null) logs the same way as warn(t).
     */
    public final void logMessage(LogLevel loggggerLevel, Throwable t, String message) {
        dispatch(loggggerLevel, t, message != null ? new TextConsumer(message, 3) : null);
    }

    public final void dispatch(LogLevel level, Throwable e, Consumer<LogMessage> f) {
        try {
            // tag and params are read through a cast to TaggedLogger. A subclass that does not
            // extend TaggedLogger cannot log: the cast throws, and the retry below hits the same
            // cast and is dropped.
            write(level, ((TaggedLogger) this).tag, ((TaggedLogger) this).joinedParams, f, e);
        } catch (Throwable th) {
            // Printed to standard error so the failure is visible even when the logger itself is
            // broken.
            th.printStackTrace();
            try {
                write(LogLevel.ERROR, ((TaggedLogger) this).tag, ((TaggedLogger) this).joinedParams, SharedActions.loggingFailure, th);
            } catch (Throwable th1) {
                // reporting the failure failed as well; nothing more to do
            }
        }
    }
}
