package observers;

/**
 * Told about each new state of what it subscribed to.
 *
 * @param <S> the state
 */
public interface StateSubscriber<S> {
    /**
     * Called once per published state.
     */
    void onState(S state);
}
