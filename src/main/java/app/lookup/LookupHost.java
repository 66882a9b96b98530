package app.lookup;

/**
 * What is told where a lookup or a watched value stands, as a state key.
 */
public interface LookupHost {
    /**
     * Takes a key such as those in LookupAction.STATES.
     */
    void setState(String state);
}
