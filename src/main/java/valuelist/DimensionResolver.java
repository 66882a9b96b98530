package valuelist;

import android.content.res.Resources;

/**
 * Spacing of a list laid out in one line: {@link lists.SpacingDecoration}.
 */
public class DimensionResolver extends lists.SpacingDecoration {
    /**
     * Passes both resource ids to the parent decoration unchanged.
     */
    public DimensionResolver(Resources resources, int spacingRes, int edgeRes) {
        super(resources, spacingRes, edgeRes);
    }
}
