package ff;

/**
 * A signal that carries no value; only its arrival matters.
 */
public final class Signal {
    /**
     * The only instance, since the private constructor forbids others, so identity comparison is
     * enough.
     */
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }
}
