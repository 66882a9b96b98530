/*
 * Tints surface-coloured backgrounds in proportion to elevation. The constructor reads from the
 * context's theme whether the overlay is enabled, the overlay and surface colours, and the screen
 * density. applyElevationOverlay then layers the overlay colour over a matching colour with a
 * strength derived from elevation and density.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

import androidx.core.graphics.ColorUtils;

import com.lanviren.taxi.passenger.R;

public class ElevationOverlay {
    public final boolean enabled;

    public final int overlayColor;

    public final int surfaceColor;

    public final float density;

    public ElevationOverlay(Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int applyElevationOverlay(int color, float f) {
        float f2;
        // Only a colour equal to the surface colour once its alpha is forced to opaque gets the
        // overlay; any other colour, or a disabled overlay, is returned unchanged.
        if (!this.enabled || ColorUtils.setAlphaComponent(color, 255) != this.surfaceColor) {
            return color;
        }
        if (this.density <= 0.0f || f <= 0.0f) {
            f2 = 0.0f;
        } else {
            // Strength is (4.5 × ln(1 + f/density) + 2) / 100, capped at 1. Example: f = 8,
            // density = 2 gives ln(5) ≈ 1.609, so (7.24 + 2) / 100 ≈ 0.092.
            f2 = Math.min(((((float) Math.log1p((double) (f / this.density))) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        }
        int alpha = Color.alpha(color);
        // The overlay is layered onto the opaque colour, then the caller's original alpha is
        // restored.
        return ColorUtils.setAlphaComponent(MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, f2), alpha);
    }
}
