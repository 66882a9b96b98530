package il;

import java.util.function.BiConsumer;

/**
 * A list of switches; its listener is told the index of a switch and its new checked state.
 */
public class SwitchListAdapter {
    /**
     * Told about each switch the user turns; null when nobody listens.
     */
    public BiConsumer<Integer, Boolean> listener;
}
