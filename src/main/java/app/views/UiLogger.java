package app.views;

import android.util.Log;

import java.util.function.BiConsumer;

import observable.ObservableProperty;

/**
 * The debug menu of a screen: its entries are shown in a list property, and choosing one makes a
 * {@link Request}; {@link #consumer} logs what the menu does.
 */
public class UiLogger {
    /**
     * Logs a debug-menu event: its key and its value.
     */
    public static final BiConsumer<Object, Object> consumer = (key, value) -> Log.d("UiLogger", key + ": " + value);

    /**
     * Held as given; the constructor neither copies nor checks it.
     */
    public final ObservableProperty<?, ?>.ListProperty items;

    /**
     * The debug menu's dialogs waiting to be shown.
     */
    public final dialogs.DialogQueue dialogQueue = new dialogs.DialogQueue();

    /**
     * The debug menu's results.
     */
    public final DebugResults results = new DebugResults();

    public UiLogger(ObservableProperty<?, ?>.ListProperty items) {
        this.items = items;
    }

    /**
     * A chosen debug-menu entry and the value chosen for it, if any (null while none is chosen).
     */
    public static final class Request {
        public final UiEvents.Key action;
        public final Object value;

        public Request(UiEvents.Key action, Object value) {
            this.action = action;
            this.value = value;
        }
    }

    /**
     * The UI configurations that the debug menu offers: a label and the values that choosing it
     * applies.
     */
    public enum Option {
        /**
         * No values follow the label, so choosing it applies an empty array.
         */
        DEFAULT("Default");

        public final String value;
        public final String[] arguments;

        /**
         * With no values after the label, varargs gives an empty array, never null.
         */
        Option(String value, String... arguments) {
            this.value = value;
            this.arguments = arguments;
        }
    }
}
