package webbrowser;

/**
 * A page to load: its address and, for a POST, the body sent to it (null loads it with GET).
 */
public class WebItem {
    public final String url;
    /**
     * Held as given, not copied; changing the array later changes what is sent.
     */
    public final byte[] body;

    public WebItem(String url, byte[] body) {
        this.url = url;
        this.body = body;
    }
}
