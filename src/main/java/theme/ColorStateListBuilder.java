package theme;

import android.content.res.ColorStateList;

import java.util.List;

import kotlin.Pair;

import stateset.StateListBuilder;

/**
 * Builds a colour that changes with the view's state: each added colour shows in its state set,
 * the first matching one wins, so a colour added with no state goes last.
 */
public class ColorStateListBuilder extends StateListBuilder<Integer, ColorStateList> {
    /**
     * The colour while the view is (or is not) enabled.
     */
    public ColorStateListBuilder addState(int color, boolean enabled) {
        // Only the enabled state is given; every other state argument is left unset.
        StateListBuilder.addState(this, color, enabled, null, null, null, null, null, null, 0, null);
        return this;
    }

    /**
     * The colour in every state.
     */
    public ColorStateListBuilder addState(int color) {
        // No state is given, so this colour matches every state and belongs after the stateful
        // ones.
        StateListBuilder.addState(this, color, null, null, null, null, null, null, null, 0, null);
        return this;
    }

    @Override
    public ColorStateList buildFrom(List<? extends Pair<int[], ? extends Integer>> states) {
        // Both arrays are filled in step: state set i goes with colour i, in the order the states
        // were added.
        int[][] stateSets = new int[states.size()][];
        int[] colors = new int[states.size()];
        for (int i = 0; i < states.size(); i++) {
            stateSets[i] = states.get(i).getFirst();
            // A null colour in a pair throws on unboxing.
            colors[i] = states.get(i).getSecond();
        }
        return new ColorStateList(stateSets, colors);
    }
}
