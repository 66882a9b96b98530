package contract;

import java.util.function.Consumer;

/**
 * A checkbox or switch as a presenter sees it.
 */
public interface SwitchContract extends CollapseAnimatorView {
    /**
     * Distinct from setCheckedListener, which hears only the changes the user makes.
     */
    void setChecked(boolean checked);

    void setEnabled(boolean enabled);

    /**
     * Told each change the user makes; null stops it.
     */
    void setCheckedListener(Consumer<Boolean> listener);
}
