package app.ride.map;

import app.views.BaseFlow;

import eb.Renderable;

/**
 * Finds what the pick-on-map screen draws (icons, card messages) by its key in the app's icon
 * source.
 */
public final class Renderables {

    private Renderables() {
    }

    /**
     * The renderable with the key, or null when the app has no icon source yet or no such key.
     */
    public static Renderable<?> byName(String name) {
        // The static icon source may still be null, so it is checked on every lookup.
        return BaseFlow.icons != null ? BaseFlow.icons.findIcon(name) : null;
    }
}
