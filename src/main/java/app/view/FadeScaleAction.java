/*
 * Animation step that maps a progress value to the target's alpha and scale.
 */
package app.view;

import android.view.View;

public final class FadeScaleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final View target;

    @Override
    public Object invoke(Object v) {
        float progress = ((Number) v).floatValue();
        float scaled = 0.3f * progress;
        // Scale runs from 0.7 at progress 0 to 1.0 at progress 1; at 0.5 it is 0.85, while alpha
        // equals the progress itself.
        float scale = 0.7f + scaled;
        this.target.setAlpha(progress);
        this.target.setScaleX(scale);
        this.target.setScaleY(scale);
        return kotlin.Unit.INSTANCE;
    }

    public FadeScaleAction(View view) {
        super(1);
        this.target = view;
    }
}
