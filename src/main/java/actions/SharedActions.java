package actions;

import java.util.function.Consumer;

import messages.LogMessage;

/**
 * Shared message consumers that hold no state.
 */
public final class SharedActions {
    /** The text logged when writing a log entry failed; the failure itself goes with it. */
    public static final Consumer<LogMessage> loggingFailure = new TextConsumer("Logging failed", 0);

    /** Sent to a list screen's presenter when the screen starts. */
    public static final ui.UiEvent initialAction = new ui.UiEvent(ui.UiEvent.Type.START);

    /** Shows again whether a list screen loads more items. */
    public static final Consumer<Object> refreshLoading = view -> ((app.screen.ServiceListView) view).refreshLoading();

    /**
     * Only shared constants; the consumers hold no state, so one instance serves all callers.
     */
    private SharedActions() {
    }
}
