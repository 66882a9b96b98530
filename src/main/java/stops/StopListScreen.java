package stops;

import android.content.Context;

import kotlin.Lazy;

/**
 * A screen's list of stops: a detailed list shows each stop's own text, any other shows the
 * screen's fallback text in its place.
 */
public class StopListScreen {
    public final Context context;
    public final boolean detailed;
    private final Lazy<CharSequence> fallback;

    public StopListScreen(Context context, boolean detailed, Lazy<CharSequence> fallback) {
        this.context = context;
        this.detailed = detailed;
        this.fallback = fallback;
    }

    /**
     * Returned unevaluated, so the fallback text is built only when something reads it.
     */
    public Lazy<CharSequence> getFallback() {
        return fallback;
    }
}
