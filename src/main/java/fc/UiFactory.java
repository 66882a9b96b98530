package fc;

import events.EventSource;

/**
 * The channel between a screen's presenter and its view binder, as the address picker
 * names it.
 */
public class UiFactory extends EventSource {
}
