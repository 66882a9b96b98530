package app.logging;

import android.util.Log;

import com.lanviren.core.log.Logger;

import java.util.List;
import java.util.function.Consumer;

import levels.LogLevel;

import messages.LogMessage;

/**
 * Gives out the app's loggers: each one is tagged with its class and writes to the Android log.
 */
public final class LoggerFactory {
    /**
     * The single shared factory; the static helpers below all go through it.
     */
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    public static Logger getLogger(Class<?> clazz) {
        // No params, so entries from this logger carry no "[...]" prefix.
        return INSTANCE.getLogger(clazz, null);
    }

    /** A logger for the class of the given object. */
    public static Logger create(Object owner) {
        // Uses the runtime class, so a subclass instance gets a logger for the subclass. A null
        // owner throws NullPointerException.
        return INSTANCE.getLogger(owner.getClass(), null);
    }

    /** A logger for the class; params, when not null, go joined with "~" before every entry. */
    public Logger getLogger(Class<?> clazz, List<String> params) {
        // A new logger on every call; nothing is cached.
        return new LogcatLogger(clazz, params);
    }

    /**
     * Writes every level to android.util.Log as "[params] text", followed by the stack trace of
     * the throwable if there is one.
     */
    public static final class LogcatLogger extends TaggedLogger {

        public LogcatLogger(Class<?> clazz, List<String> params) {
            super(clazz, params);
        }

        @Override
        public void write(LogLevel level, String tag, String params, Consumer<LogMessage> text, Throwable t) {
            // The order is the params prefix, then the caller's text, then the stack trace on its
            // own line. A null text still logs the prefix and the trace.
            LogMessage message = new LogMessage();
            if (params != null) {
                message.append('[').append(params).append("] ");
            }
            if (text != null) {
                text.accept(message);
            }
            if (t != null) {
                message.append('\n').append(Log.getStackTraceString(t));
            }
            Log.println(priority(level), tag, message.toString());
        }

        @Override
        public boolean isLevelEnabled(LogLevel level) {
            // Every level is passed on, and the Android log does the filtering.
            return true;
        }

        /**
         * TRACE maps to VERBOSE; ERROR and any level not listed map to ERROR.
         */
        public static int priority(LogLevel level) {
            switch (level) {
                case TRACE:
                    return Log.VERBOSE;
                case DEBUG:
                    return Log.DEBUG;
                case INFO:
                    return Log.INFO;
                case WARNING:
                    return Log.WARN;
                default:
                    return Log.ERROR;
            }
        }
    }
}
