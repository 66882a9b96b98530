package vh;

/**
 * How screens show themselves: with a compact title or the full one.
 */
public class DisplaySettings {
    /**
     * False until set, so screens show the full title by default.
     */
    public boolean compactTitle;
}
