package list;

import android.content.res.Resources;

/**
 * The spacing of a list, in pixels: between its rows and at its edges.
 */
public final class ListDimens {
    public final int spacing;
    public final int edge;

    public ListDimens(Resources resources, int spacingId, int edgeId) {
        // Read once, at construction, and rounded to whole pixels by getDimensionPixelSize.
        this.spacing = resources.getDimensionPixelSize(spacingId);
        this.edge = resources.getDimensionPixelSize(edgeId);
    }
}
