/*
 * Passes each argument unchanged to ActionDividerDecoration, so it draws a list's dividers exactly
 * as that class does.
 */
package decoration;

import android.content.Context;

import divider.ActionDividerDecoration;
import divider.DividerStyle;

/**
 * Lines between a vertical list's rows: {@link ActionDividerDecoration}.
 */
public class DividerDecoration extends ActionDividerDecoration {
    public DividerDecoration(Context context, int thicknessId, int insetId, int color, DividerStyle style) {
        super(context, thicknessId, insetId, color, style);
    }
}
