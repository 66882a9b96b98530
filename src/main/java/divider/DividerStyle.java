package divider;

/**
 * Where a list's divider lines go: DEFAULT draws one between every two rows.
 */
public enum DividerStyle {
    /**
     * The only style: one line between every two rows.
     */
    DEFAULT
}
