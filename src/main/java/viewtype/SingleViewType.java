package viewtype;

/**
 * The row type of a list whose rows are all of one kind.
 */
public final class SingleViewType {
    /**
     * The only instance; the private constructor keeps it so, which lets rows compare by identity.
     */
    public static final SingleViewType INSTANCE = new SingleViewType();

    private SingleViewType() {
    }
}
