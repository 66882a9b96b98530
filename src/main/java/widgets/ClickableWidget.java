package widgets;

import contract.ButtonContract;

/**
 * A part of a screen that the user taps, as a presenter sees it.
 */
public interface ClickableWidget extends Widget, ButtonContract {
}
