package decoration;

import android.content.res.Resources;

/**
 * Spacing of a list laid out in one line: {@link lists.SpacingDecoration}.
 */
public class SpacingDecoration extends lists.SpacingDecoration {
    /**
     * Passes every argument on unchanged.
     */
    public SpacingDecoration(Resources resources, int spacingRes, int edgeRes) {
        super(resources, spacingRes, edgeRes);
    }
}
