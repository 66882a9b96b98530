package widgets;

/**
 * A part of a screen whose look a presenter picks from a few styles.
 */
public interface StyledWidget extends Widget {
    /**
     * Shows the style, one of the constants the screen's contract names for this part.
     */
    void setStyle(Object style);
}
