package aj;

import events.Event;

/**
 * What the web page's presenter tells its screen.
 */
public class WebPageCommand extends Event {
    /**
     * The command kinds.
     */
    public enum Type {
        /** Payload: {@link webbrowser.WebItem}, the page to load (with its POST body, if any). */
        POST_URL
    }

    /**
     * The payload for POST_URL must be a WebItem; not checked here.
     */
    public WebPageCommand(Type type, Object payload) {
        super(type, payload);
    }
}
