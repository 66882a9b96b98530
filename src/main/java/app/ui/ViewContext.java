package app.ui;

import events.EventSource;

/**
 * The pickup-time presenter's name for its binder's event channel ({@link EventSource}).
 */
public class ViewContext extends EventSource {
}
