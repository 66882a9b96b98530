package drawables;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.List;

import kotlin.Pair;

import stateset.StateListBuilder;

/**
 * Builds a drawable that changes with the view's state: each added drawable shows in its state
 * set, the first matching one wins.
 */
public class DrawableStateListBuilder extends StateListBuilder<Drawable, StateListDrawable> {
    @Override
    public StateListDrawable buildFrom(List<? extends Pair<int[], ? extends Drawable>> states) {
        StateListDrawable drawable = new StateListDrawable();
        // States are added in list order, and StateListDrawable uses the first set that matches,
        // so an empty (default) state set belongs last.
        for (Pair<int[], ? extends Drawable> state : states) {
            drawable.addState(state.getFirst(), state.getSecond());
        }
        return drawable;
    }
}
