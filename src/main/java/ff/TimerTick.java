package ff;

/**
 * One tick of a periodic timer; only its arrival matters.
 */
public final class TimerTick {
    /**
     * The only instance, since the private constructor forbids others, so identity comparison is
     * enough.
     */
    public static final TimerTick INSTANCE = new TimerTick();

    private TimerTick() {
    }
}
